package app.listeners;

import androidx.appcompat.widget.AppCompatEditText;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;

import app.business.dao.BusinessViewModel;
import app.model.Party;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 *  Coroutine block that adds the entered customer as a contact through the view model
 */
@DebugMetadata(c = "com.norrevel.business.activities.ActivityAddSales$onCreate$8$1", f = "ActivityAddSales.kt", l = {}, m = "invokeSuspend")
public final class SaveCustomerLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String customerPhone;
    public final ActivityAddSales activity;
    public final String name;

    // Arity 2 matches the (scope, continuation) arguments of Function2.
    public SaveCustomerLambda(ActivityAddSales activity, String customerPhone, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.customerPhone = customerPhone;
        // Read on the launching (main) thread, before the save clears the form.
        this.name = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.customerName)).getText());
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh copy for each launch, so each run has its own continuation.
        return (Continuation<Unit>) (Continuation) new SaveCustomerLambda(this.activity, this.customerPhone, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SaveCustomerLambda)(Continuation)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        BusinessViewModel viewModel = activity.viewModel;
        // The name read when the block was created goes first, the captured customerPhone second,
        // with type "Customer", 0.0F and the current time in milliseconds.
        if (viewModel != null) viewModel.addContact(new Party(
                name,
                customerPhone, "", "", "", "Customer", 0.0F, System.currentTimeMillis()
        ));
        else Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // Returns Unit, so the coroutine completes with no value.
        return Unit.INSTANCE;
    }
}
