package app.listeners;

import java.util.List;

import app.adapters.StockAdapter2;

public final class StockListObserver implements androidx.lifecycle.Observer {

    public final StockAdapter2 stockAdapter;

    public StockListObserver(StockAdapter2 stockAdapter) {
        this.stockAdapter = stockAdapter;
    }

    @Override
    public final void onChanged(Object stocks){StockAdapter2 stockAdapter = this.stockAdapter;
                        // Swaps in the emitted list by reference before notifyDataSetChanged() runs. A value that
                        // is not a List throws ClassCastException.
                        stockAdapter.stocks = (List)stocks;
                        stockAdapter.notifyDataSetChanged(); }
    }
