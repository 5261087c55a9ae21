package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Function to set account details using a MutablePreferences object
@DebugMetadata(c = "com.example.business.preferenceManager.PreferenceManager$setAccountDetails$2", f = "PreferenceManager.kt", l = {}, m = "invokeSuspend")
public final class SetAccountDetailsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Preferences being edited, assigned in create()
    public Object editor;

    // These final values are copied into every new instance by invoke and create, so one action
    // can drive many edits.
    public final String accountNumber;

    public final String accountHolder;

    public final String bankName;

    // Nothing here suspends, so the whole update happens in one call and returns Unit at once.
    @Override
    public final Object invokeSuspend(Object result) {
        // Check if there is a failure
        kotlin.ResultKt.throwOnFailure(result);

        // Get the preferences
        MutablePreferences preferences = (MutablePreferences) this.editor;

        // Store the three values under their keys
        preferences.set(PreferenceManager.accountNumberKey, this.accountNumber);
        // Each value goes under the key paired with it here. Readers must fetch it from that same
        // key.
        preferences.set(PreferenceManager.accountHolderKey, this.accountHolder);
        preferences.set(PreferenceManager.bankNameKey, this.bankName);

        return Unit.INSTANCE;
    }

    // Function that gets invoked when the function is called
    @Override
    public Object invoke(Object receiver, Object completion) {
        // Get the preferences
        MutablePreferences preferences = (MutablePreferences) receiver;

        // Assign the parameters to variables
        Continuation continuation = (Continuation) completion;
        final String accountNumber = this.accountNumber;
        final String accountHolder = this.accountHolder;
        final String bankName = this.bankName;

        // Create a new instance of SetAccountDetailsAction with the supplied parameters
        SetAccountDetailsAction action = new SetAccountDetailsAction(accountNumber, accountHolder, bankName, continuation);

        // Assign the preferences to the new instance of SetAccountDetailsAction
        action.editor = preferences;

        // Invoke the SetAccountDetailsAction
        return action.invokeSuspend(Unit.INSTANCE);
    }

    // SetAccountDetailsAction constructor
    public SetAccountDetailsAction(String accountNumber,
                            String accountHolder,
                            String bankName,
                            Continuation<? super SetAccountDetailsAction> completion) {
        // The 2 is the arity of Function2: the preferences receiver plus the continuation.
        super(2, (Continuation) completion);

        this.accountNumber = accountNumber;
        this.accountHolder = accountHolder;
        this.bankName = bankName;
    }

    // Each run gets its own instance, so the editor field is never shared between runs.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Create a new instance of SetAccountDetailsAction with the supplied parameters
        SetAccountDetailsAction action = new SetAccountDetailsAction(this.accountNumber, this.accountHolder, this.bankName, (Continuation) completion);

        // Assign the preferences to the new instance of SetAccountDetailsAction
        action.editor = value;

        // Return the new instance of SetAccountDetailsAction
        return (Continuation<Unit>) (Continuation) action;
    }
}
