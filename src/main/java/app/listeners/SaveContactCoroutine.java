/*
 * Coroutine body that saves one contact through the add-contact screen's view model. create builds
 * a new instance bound to the given completion, with the same activity and contact. invoke runs
 * that instance's invokeSuspend at once, which calls addContact and returns Unit without
 * suspending.
 */
package app.listeners;

import com.norrevel.business.activities.AddContactActivity;

import app.business.dao.BusinessViewModel;
import app.model.Party;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.norrevel.business.activities.AddContactActivity$saveContact$1",
		f = "AddContactActivity.kt",
		l = {},
		m = "invokeSuspend"
)
public final class SaveContactCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final AddContactActivity activity;
	public final Party contact;
	
	public SaveContactCoroutine(AddContactActivity activity, Party contact, Continuation<? super SaveContactCoroutine> completion) {
		// The arity 2 matches Function2, whose two arguments are the scope and continuation passed
		// to invoke.
		super(2, (Continuation) completion);
		this.activity = activity;
		this.contact = contact;
	}
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new SaveContactCoroutine(this.activity, this.contact, (Continuation) completion);
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		BusinessViewModel viewModel = this.activity.viewModel;
		// The thread this runs on depends on the dispatcher the caller launches the coroutine
		// with.
		viewModel.addContact(this.contact);
		return Unit.INSTANCE;
	}
	
	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((SaveContactCoroutine) (Continuation) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
