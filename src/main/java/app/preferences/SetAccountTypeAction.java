package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Function to set the account type using a MutablePreferences object
@DebugMetadata(c = "com.example.business.preferenceManager.PreferenceManager$setAccountType$2", f = "PreferenceManager.kt", l = {}, m = "invokeSuspend")
public final class SetAccountTypeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Preferences being edited, assigned in create()
    public Object editor;

    // Desired account type
    public final String accountType;

    // Nothing here suspends, so the key is set and Unit is returned in a single pass.
    @Override
    public final Object invokeSuspend(Object result) {
        // Check if there is a failure
        kotlin.ResultKt.throwOnFailure(result);

        // Get the preferences
        MutablePreferences preferences = (MutablePreferences) this.editor;

        // Set the account type using the PreferenceManager's accountTypeKey property
        preferences.set(PreferenceManager.accountTypeKey, this.accountType);

        return Unit.INSTANCE;
    }

    // Function that gets invoked when the function is called
    @Override
    public Object invoke(Object receiver, Object completion) {
        // Get the preferences
        MutablePreferences preferences = (MutablePreferences) receiver;

        // Assign the parameters to variables
        Continuation continuation = (Continuation) completion;
        // A fresh instance per call keeps the editor field from being shared between calls.
        final String accountType = this.accountType;

        // Create a new instance of SetAccountTypeAction with the supplied parameters
        SetAccountTypeAction action = new SetAccountTypeAction(accountType, continuation);

        // Assign the preferences to the new instance of SetAccountTypeAction
        action.editor = preferences;

        // Invoke the SetAccountTypeAction
        return action.invokeSuspend(Unit.INSTANCE);
    }

    // The 2 is the arity of Function2: the preferences receiver and the continuation.
    public SetAccountTypeAction(String accountType, Continuation<? super SetAccountTypeAction> completion) {
        super(2, (Continuation) completion);
        // accountType is final and copied into every new instance, so the same action can be
        // invoked repeatedly with the same value.
        this.accountType = accountType;
    }

    // Function that creates a new instance of SetAccountTypeAction with the supplied parameters
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Create a new instance of SetAccountTypeAction with the supplied parameters
        SetAccountTypeAction action = new SetAccountTypeAction(this.accountType, (Continuation) completion);

        // Assign the preferences to the new instance of SetAccountTypeAction
        action.editor = value;

        // Return the new instance of SetAccountTypeAction
        return (Continuation<Unit>) (Continuation) action;
    }
}
