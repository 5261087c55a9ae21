/*
 * Implements BusinessDao on a Room database with one statement adapter per write and one
 * invalidation-tracked LiveData per list. Each adapter pairs the SQL from createQuery with a bind
 * method that copies a model's fields into placeholders numbered from 1 in column-list order.
 * Write methods wrap one adapter call in a transaction on the shared database. Each getter hands a
 * pooled query's Callable to the invalidation tracker, whose LiveData re-runs it to rebuild the
 * list from a fresh cursor after its table changes. For each table, the insert, update and read
 * code must agree on which field lives in which column.
 */
package app.business.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.Customer;
import app.model.Expense;
import app.model.FollowUp;
import app.model.Party;
import app.model.Product;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps each adapter as a final field built once, so writes reuse each adapter's shared statement
 * instead of preparing the SQL again on every call.
 */
public final class BusinessDaoImpl implements BusinessDao {

    /**
     * Shared by every adapter and query: it supplies the transactions for writes, the invalidation
     * tracker behind each LiveData and the connection each cursor reads from.
     */
    public final RoomDatabase database;

    /**
     * The five insertion adapters all use INSERT OR REPLACE, so a row that conflicts on a unique
     * or primary key replaces the stored row instead of raising an error.
     */
    public final EntityInsertionAdapter<Party> contactInsertionAdapter;

    public final EntityInsertionAdapter<FollowUp> invoiceInsertionAdapter;

    public final EntityInsertionAdapter<Expense> expenseInsertionAdapter;

    public final EntityInsertionAdapter<Product> stockInsertionAdapter;

    public final EntityInsertionAdapter<Customer> debtInsertionAdapter;

    /**
     * The deletion adapters key on different columns: contacts on `contact`, stocks on `name`, and
     * expenses, invoices and debts on `id`.
     */
    public final EntityDeletionOrUpdateAdapter<Party> contactDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<Expense> expenseDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<FollowUp> invoiceDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<Customer> debtDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<Product> stockDeletionAdapter;

    /**
     * Shares the deletion adapters' base class because Room runs an UPDATE the same way as a
     * DELETE, through handle, which returns how many rows changed.
     */
    public final EntityDeletionOrUpdateAdapter<Product> stockUpdateAdapter;

    /**
     * Builds all eleven adapters eagerly. Their bind methods take a raw Object and cast it, so a
     * model of the wrong type fails with ClassCastException only when a statement is bound.
     */
    public BusinessDaoImpl(RoomDatabase database) {
        this.database = database;
        this.contactInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 8 follow this column list, and bind below fills them in that
                // order. The contact's rate goes to `rating` and createdAt goes to `id`.
                return "INSERT OR REPLACE INTO `customer_contacts` (`name`,`contact`,`code`,`country`,`email`,`type`,`rating`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                Party party = (Party) value;
                String name = party.name;
                // String fields take the bindNull branch when null. The numeric fields below are
                // primitives and are always written as values.
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                String contact = party.contact;
                if (contact == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contact);
                }
                String code = party.code;
                if (code == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, code);
                }
                String country = party.country;
                if (country == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, country);
                }
                String email = party.email;
                if (email == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, email);
                }
                String type = party.type;
                if (type == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, type);
                }
                // Bound as a double, but getContacts reads `rating` with getFloat, so a stored
                // rating comes back at float precision.
                statement.bindDouble(7, party.rate);
                long createdAt = party.createdAt;
                // getContacts reads this `id` value back into createdAt, so `id` carries the
                // creation value for contacts.
                statement.bindLong(8, createdAt);
            }
        };
        // Invoice pairing: itemCount goes to `items` (4), amount to `amount` (6), discount to
        // `discount` (7) and id to `id` (10). getInvoices passes these columns back by
        // position to the FollowUp constructor, and deleteInvoice keys on id. All three must
        // keep this mapping.
        this.invoiceInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Nine of the ten values come from same-named fields. Only itemCount goes to a
                // differently named column, `items`.
                return "INSERT OR REPLACE INTO `invoice` (`name`,`phone`,`products`,`items`,`date`,`amount`,`discount`,`action`,`note`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                FollowUp followUp = (FollowUp) value;
                String name = followUp.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                String phone = followUp.phone;
                if (phone == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, phone);
                }
                String products = followUp.products;
                if (products == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, products);
                }
                long itemCount = followUp.itemCount;
                statement.bindLong(4, itemCount);
                String date = followUp.date;
                if (date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, date);
                }
                long amount = followUp.amount;
                statement.bindLong(6, amount);
                long discount = followUp.discount;
                statement.bindLong(7, discount);
                String action = followUp.action;
                if (action == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, action);
                }
                String note = followUp.note;
                if (note == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, note);
                }
                long id = followUp.id;
                statement.bindLong(10, id);
            }
        };
        this.expenseInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The expense's category is written into the `name` column, and getExpenses reads
                // `name` back as the category.
                return "INSERT OR REPLACE INTO `expenses` (`name`,`amount`,`date`,`id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                Expense expense = (Expense) value;
                String category = expense.category;
                if (category == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category);
                }
                // amount is bound as a double and read back with getDouble, so its value is the
                // same between write and read.
                statement.bindDouble(2, expense.amount);
                String date = expense.date;
                if (date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, date);
                }
                // The id is whatever the caller set on the model. The view model builds its
                // expenses with ids taken from server replies.
                long id = expense.id;
                statement.bindLong(4, id);
            }
        };
        this.stockInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Lists the same six columns in the same order as stockUpdateAdapter's SET clause,
                // so both bind methods fill placeholders 1 to 6 identically.
                return "INSERT OR REPLACE INTO `stocks` (`name`,`price`,`quantity`,`unit`,`id`,`status`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                Product stock = (Product) value;
                String name = stock.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                // price is bound as a double and quantity as a long. getStocks reads them back
                // with getDouble and getLong.
                statement.bindDouble(2, stock.price);
                long quantity = stock.quantity;
                statement.bindLong(3, quantity);
                String unit = stock.unit;
                if (unit == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, unit);
                }
                long minStock = stock.minStock;
                statement.bindLong(5, minStock);
                String status = stock.status;
                if (status == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, status);
                }
            }
        };
        // Debt pairing: priority goes to `priority` (2), balance to `amount` (6), date to `due` (7)
        // and timestamp to `id` (8). deleteDebt and getDebts rely on timestamp being the `id`
        // value.
        this.debtInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `debts` (`name`,`priority`,`phone`,`phoneCode`,`description`,`amount`,`due`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                Customer customer = (Customer) value;
                String name = customer.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                int priority = customer.priority;
                // The int priority widens to long for binding. Any int value round-trips unchanged
                // through getInt in getDebts.
                statement.bindLong(2, priority);
                String phone = customer.phone;
                if (phone == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, phone);
                }
                String phoneCode = customer.phoneCode;
                if (phoneCode == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, phoneCode);
                }
                String description = customer.description;
                if (description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, description);
                }
                statement.bindDouble(6, customer.balance);
                String date = customer.date;
                if (date == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, date);
                }
                long timestamp = customer.timestamp;
                statement.bindLong(8, timestamp);
            }
        };
        this.contactDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Every row whose `contact` matches is deleted, so two contacts sharing a contact
                // value are removed together, whatever their `id`.
                return "DELETE FROM `customer_contacts` WHERE `contact` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                String contact = ((Party) value).contact;
                // A null contact binds NULL, and `contact = NULL` is never true in SQL, so such a
                // party deletes no row.
                if (contact == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, contact);
                }
            }
        };
        this.expenseDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Matches `id`, which holds the expense's own id field as written by the expense
                // insert.
                return "DELETE FROM `expenses` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                // Only id is bound, and the passed expense's other fields play no part, so any
                // Expense carrying the right id removes the row.
                long id = ((Expense) value).id;
                statement.bindLong(1, id);
            }
        };
        this.invoiceDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `invoice` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                // `id` holds the invoice's id, as written by the invoice insert, so it identifies
                // the row here.
                long id = ((FollowUp) value).id;
                statement.bindLong(1, id);
            }
        };
        this.debtDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `debts` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                // Only the timestamp is bound. The name, balance and other fields of the passed
                // Customer are ignored.
                long timestamp = ((Customer) value).timestamp;
                statement.bindLong(1, timestamp);
            }
        };
        this.stockDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Deletes by `name`, so every stock row with that name goes, whatever its other
                // columns hold.
                return "DELETE FROM `stocks` WHERE `name` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                String name = ((Product) value).name;
                // A null name binds NULL, which `name = NULL` never matches, so nothing is
                // deleted.
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
            }
        };
        this.stockUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // WHERE matches on the current name, and the SET writes that same name back, so
                // name acts as the key. A product whose name matches no row changes nothing, and
                // every row sharing the name receives the same values. OR ABORT makes a constraint
                // violation throw, which skips setTransactionSuccessful in updateStock.
                return "UPDATE OR ABORT `stocks` SET `name` = ?,`price` = ?,`quantity` = ?,`unit` = ?,`id` = ?,`status` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                Product stock = (Product) value;
                String name = stock.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                statement.bindDouble(2, stock.price);
                long quantity = stock.quantity;
                statement.bindLong(3, quantity);
                String unit = stock.unit;
                if (unit == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, unit);
                }
                // minStock is written to `id` here too, as in the stock insert.
                long minStock = stock.minStock;
                statement.bindLong(5, minStock);
                String status = stock.status;
                if (status == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, status);
                }
                // Binds the WHERE clause argument
                String whereName = stock.name;
                // Placeholder 7 takes the same name as placeholder 1. A null name here matches no
                // row, so the update changes nothing.
                if (whereName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, whereName);
                }
            }
        };
    }

    @Override
    public LiveData<List<Party>> getContacts() {
        // A query with zero arguments. Under ASC, SQLite sorts NULL names before all others.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from customer_contacts ORDER BY name ASC", 0);
        // The false flag runs the Callable outside a transaction. The tracker re-runs it after any
        // committed write to customer_contacts while the LiveData has active observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"customer_contacts"}, false, new Callable<List<Party>>() {
            @Override
            public List<Party> call() {
                // The cursor is opened without copying and without a cancellation signal. The
                // finally below closes it even if a column lookup throws.
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                try {
                    // Column indices are looked up by name once per run, so table column order
                    // doesn't matter. A column absent from the result throws
                    // IllegalArgumentException.
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int contactColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contact");
                    int codeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Pre-sized to the row count. An empty table gives an empty list, never null.
                    ArrayList contacts = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // String columns are null-checked first. The numeric columns below go
                        // straight into primitives without that check.
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String contact = cursor.isNull(contactColumn) ? null : cursor.getString(contactColumn);
                        String code = cursor.isNull(codeColumn) ? null : cursor.getString(codeColumn);
                        String country = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                        String email = cursor.isNull(emailColumn) ? null : cursor.getString(emailColumn);
                        String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                        float rate = cursor.getFloat(ratingColumn);
                        long createdAt = cursor.getLong(idColumn);
                        contacts.add(new Party(name, contact, code, country, email, type, rate, createdAt));
                    }
                    return contacts;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query to Room's pool once the Callable is garbage-collected.
                // Until then, each re-run reuses the same query object.
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<Product>> getStocks() {
        // Sorted by name ascending, the same column deleteStock and updateStock match on.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from stocks ORDER BY name ASC", 0);
        // Tracking `stocks` makes insertStock, updateStock and deleteStock all refresh this list
        // after they commit.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"stocks"}, false, new Callable<List<Product>>() {
            @Override
            public List<Product> call() {
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int quantityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int unitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    ArrayList stocks = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        double price = cursor.getDouble(priceColumn);
                        long quantity = cursor.getLong(quantityColumn);
                        String unit = cursor.isNull(unitColumn) ? null : cursor.getString(unitColumn);
                        // Reads `id` back as minStock, the field the stock insert and update write
                        // into that column. Changing one side alone would mix up the two fields.
                        long minStock = cursor.getLong(idColumn);
                        String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                        stocks.add(new Product(name, price, quantity, unit, minStock, status));
                    }
                    return stocks;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<Customer>> getDebts() {
        // No ORDER BY, so rows come back in whatever order SQLite scans the table. Callers needing
        // an order must sort the list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from debts", 0);
        // Tracks only `debts`, so insertDebt and deleteDebt are the writes in this class that
        // refresh it.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"debts"}, false, new Callable<List<Customer>>() {
            @Override
            public List<Customer> call() {
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int priorityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    int phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int phoneCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phoneCode");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int amountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int dueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "due");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList debts = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        // `priority` holds Customer.priority, per the debt insert, and is read as an
                        // int.
                        int priority = cursor.getInt(priorityColumn);
                        String phone = cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn);
                        String phoneCode = cursor.isNull(phoneCodeColumn) ? null : cursor.getString(phoneCodeColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        double balance = cursor.getDouble(amountColumn);
                        String date = cursor.isNull(dueColumn) ? null : cursor.getString(dueColumn);
                        long timestamp = cursor.getLong(idColumn);
                        // Constructor arguments follow the same order as the debt insert's
                        // columns, from name through to the `id` value.
                        debts.add(new Customer(name, priority, phone, phoneCode, description, balance, date, timestamp));
                    }
                    return debts;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<Expense>> getExpenses() {
        // Highest id first: ids 3, 7 and 5 come out as 7, 5, 3.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from expenses ORDER BY id DESC", 0);
        // Tracks `expenses`, so the list refreshes after insertExpense and deleteExpense commit.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"expenses"}, false, new Callable<List<Expense>>() {
            @Override
            public List<Expense> call() {
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int amountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList expenses = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String category = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        double amount = cursor.getDouble(amountColumn);
                        String date = cursor.isNull(dateColumn) ? null : cursor.getString(dateColumn);
                        long id = cursor.getLong(idColumn);
                        expenses.add(new Expense(category, amount, date, id));
                    }
                    return expenses;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<FollowUp>> getInvoices() {
        // `id` holds the time the invoice was saved, so the newest invoices come first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from invoice ORDER BY id DESC", 0);
        // Tracks `invoice`, so the list refreshes after insertInvoice and deleteInvoice commit.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"invoice"}, false, new Callable<List<FollowUp>>() {
            @Override
            public List<FollowUp> call() {
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int productsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "products");
                    int itemsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "items");
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int amountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int discountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
                    int actionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "action");
                    int noteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList invoices = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String phone = cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn);
                        String products = cursor.isNull(productsColumn) ? null : cursor.getString(productsColumn);
                        long itemCount = cursor.getLong(itemsColumn);
                        String date = cursor.isNull(dateColumn) ? null : cursor.getString(dateColumn);
                        // `amount` and `discount` are read with getLong, matching the long
                        // amount and discount values the insert wrote there.
                        long amount = cursor.getLong(amountColumn);
                        long discount = cursor.getLong(discountColumn);
                        String action = cursor.isNull(actionColumn) ? null : cursor.getString(actionColumn);
                        String note = cursor.isNull(noteColumn) ? null : cursor.getString(noteColumn);
                        long id = cursor.getLong(idColumn);
                        invoices.add(new FollowUp(name, phone, products, itemCount, date, amount, discount, action, note, id));
                    }
                    return invoices;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void deleteContact(Party party) {
        // Every write follows this order: check and begin before the try, the adapter call,
        // setTransactionSuccessful only after it returns normally, and endTransaction in finally.
        // An exception from the adapter skips setTransactionSuccessful but still ends the transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.contactDeletionAdapter.handle(party);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes by id. An id with no row changes nothing, and the transaction still commits.
     */
    @Override
    public void deleteInvoice(FollowUp followUp) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.invoiceDeletionAdapter.handle(followUp);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one invoice. The LiveData from getInvoices re-queries after this commit.
     */
    @Override
    public void insertInvoice(FollowUp followUp) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.invoiceInsertionAdapter.insert(followUp);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes all stock rows sharing the product's name in one statement and one transaction.
     */
    @Override
    public void deleteStock(Product product) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.stockDeletionAdapter.handle(product);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one expense per transaction, so a series of calls commits each row separately.
     */
    @Override
    public void insertExpense(Expense expense) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.expenseInsertionAdapter.insert(expense);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes by the expense's id alone.
     */
    @Override
    public void deleteExpense(Expense expense) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.expenseDeletionAdapter.handle(expense);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one contact row. deleteContact later finds it by its contact value, not
     * by id.
     */
    @Override
    public void insertContact(Party party) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.contactInsertionAdapter.insert(party);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * handle returns the number of rows changed, which is discarded here. An update that matches
     * no name still commits normally.
     */
    @Override
    public void updateStock(Product product) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.stockUpdateAdapter.handle(product);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes all eight columns each time. A copy that conflicts on a key replaces the stored row
     * whole rather than merging fields.
     */
    @Override
    public void insertDebt(Customer customer) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.debtInsertionAdapter.insert(customer);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one stock. Unlike updateStock, this doesn't need an existing row with
     * the same name.
     */
    @Override
    public void insertStock(Product product) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.stockInsertionAdapter.insert(product);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the debt whose `id` equals the customer's timestamp. The other fields are ignored.
     */
    @Override
    public void deleteDebt(Customer customer) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.debtDeletionAdapter.handle(customer);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
