/*
 * Coroutine body that saves an edited stock item through the fragment's view model. It captures
 * the product's name, amount, quantity, unit and stock id. When run, it builds a Product marked
 * "SAVED" and passes it to updateStock. invoke makes a fresh copy bound to the given continuation
 * and runs its body at once, so one instance can be launched more than once.
 */
package app.listeners2;

import com.norrevel.business.fragments.StocksFragment;

import app.business.dao.BusinessViewModel;
import app.model.Product;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.norrevel.business.fragments.StocksFragment$getStockList$2$1",
        f = "StocksFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveStockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StocksFragment fragment;

    public final String productName;

    public final long amount;

    public final long quantity;

    public final String unitOfMeasurement;

    public final String stockId;

    public SaveStockCoroutine(StocksFragment fragment, String productName, long amount, long quantity,
                              String unitOfMeasurement, String stockId,
                              Continuation continuation) {
        // Arity 2 matches the scope-and-continuation form of invoke.
        super(2, continuation);
        this.fragment = fragment;
        this.productName = productName;
        this.amount = amount;
        this.quantity = quantity;
        this.unitOfMeasurement = unitOfMeasurement;
        this.stockId = stockId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure handed in by the resuming call before doing any work.
        kotlin.ResultKt.throwOnFailure(result);
        BusinessViewModel viewModel = fragment.viewModel;
        String name = this.productName;
        // The long amount widens to a double price, e.g. 1500 becomes 1500.0.
        double price = this.amount;
        long stockQuantity = this.quantity;
        String unit = this.unitOfMeasurement;
        // stockId must hold a whole number; any other text throws NumberFormatException and
        // nothing is saved.
        long id = Long.parseLong(stockId);
        viewModel.updateStock(new Product(name, price, stockQuantity, unit, id, "SAVED"));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveStockCoroutine(fragment, productName, amount, quantity, unitOfMeasurement, stockId, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is not used by this body.
        return ((SaveStockCoroutine) create(scope, (Continuation) continuation)).
                invokeSuspend(Unit.INSTANCE);
    }
}
