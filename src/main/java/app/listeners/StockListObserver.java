package app.listeners;

import java.util.List;

import app.adapters.StockPickerAdapter;

public final class StockListObserver implements androidx.lifecycle.Observer {

    public final StockPickerAdapter stockAdapter;

    public StockListObserver(StockPickerAdapter stockAdapter) {
        this.stockAdapter = stockAdapter;
    }

    @Override
    public final void onChanged(Object stocks){StockPickerAdapter stockAdapter = this.stockAdapter;
                        // Swaps in the emitted list by reference before notifyDataSetChanged() runs. A value that
                        // is not a List throws ClassCastException.
                        stockAdapter.stocks = (List)stocks;
                        stockAdapter.notifyDataSetChanged(); }
    }
