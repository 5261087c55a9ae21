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
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Column names and field names differ in several tables. The binders and cursor readers below hold
 * the pairing, so a column change must be made in the binder, the reader and any delete keyed on
 * it.
 */
public final class BusinessDaoImpl implements BusinessDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<Party> contactInsertionAdapter;

    public final EntityInsertionAdapter<FollowUp> invoiceInsertionAdapter;

    public final EntityInsertionAdapter<Expense> expenseInsertionAdapter;

    public final EntityInsertionAdapter<Product> stockInsertionAdapter;

    public final EntityInsertionAdapter<Customer> debtInsertionAdapter;

    public final EntityDeletionOrUpdateAdapter<Party> contactDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<Expense> expenseDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<FollowUp> invoiceDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<Customer> debtDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<Product> stockDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<Product> stockUpdateAdapter;

    public BusinessDaoImpl(RoomDatabase database) {
        this.database = database;
        // Placeholder indexes follow the column list, name at 1 through id at 8. So rate goes to
        // `rating` (7) and createdAt to `id` (8). A new column needs an index here and a read in
        // getContacts.
        this.contactInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a primary or unique key is replaced, not
                // rejected, so inserting an existing party again overwrites it.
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
                statement.bindDouble(7, party.rate);
                long j = party.createdAt;
                statement.bindLong(8, j);
            }
        };
        // Invoice pairing: orderId goes to `items` (4), createdAt to `amount` (6), updatedAt to
        // `discount` (7) and priority to `id` (10). getInvoices passes these columns back by
        // position to the FollowUp constructor, and deleteInvoice keys on priority. All three must
        // keep this mapping.
        this.invoiceInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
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
                long j = followUp.orderId;
                statement.bindLong(4, j);
                String date = followUp.date;
                if (date == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, date);
                }
                long j2 = followUp.createdAt;
                statement.bindLong(6, j2);
                long j3 = followUp.updatedAt;
                statement.bindLong(7, j3);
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
                long j4 = followUp.priority;
                statement.bindLong(10, j4);
            }
        };
        // Expense.category is stored in the `name` column. getExpenses reads `name` back as the
        // first constructor argument.
        this.expenseInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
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
                statement.bindDouble(2, expense.amount);
                String date = expense.date;
                if (date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, date);
                }
                long j = expense.id;
                statement.bindLong(4, j);
            }
        };
        // Stock pairing: minStock is written to `id` (5) and status to `status` (6), following the
        // column list order. getStocks passes `id` back as the fifth Product argument.
        this.stockInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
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
                statement.bindDouble(2, stock.price);
                long j = stock.quantity;
                statement.bindLong(3, j);
                String unit = stock.unit;
                if (unit == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, unit);
                }
                long j2 = stock.minStock;
                statement.bindLong(5, j2);
                String status = stock.status;
                if (status == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, status);
                }
            }
        };
        // Debt pairing: points goes to `priority` (2), balance to `amount` (6), date to `due` (7)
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
                int i = customer.points;
                statement.bindLong(2, i);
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
                long j = customer.timestamp;
                statement.bindLong(8, j);
            }
        };
        this.contactDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Rows are matched on `contact`, not `id`, so every row with that contact value is
                // removed. A null contact matches no row, since NULL = NULL is never true.
                return "DELETE FROM `customer_contacts` WHERE `contact` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                String contact = ((Party) value).contact;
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
                // An id that is not stored deletes nothing.
                return "DELETE FROM `expenses` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                long j = ((Expense) value).id;
                statement.bindLong(1, j);
            }
        };
        this.invoiceDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `invoice` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                // `id` holds priority, as written by the invoice insert, so priority identifies
                // the row here.
                long j = ((FollowUp) value).priority;
                statement.bindLong(1, j);
            }
        };
        this.debtDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `debts` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                // timestamp is the value the debt insert stores in `id`, so it identifies the row.
                long j = ((Customer) value).timestamp;
                statement.bindLong(1, j);
            }
        };
        this.stockDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Every stock row with a matching name is deleted. A null name matches no row.
                return "DELETE FROM `stocks` WHERE `name` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                String name = ((Product) value).name;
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
                // The row is matched on name. The seventh placeholder takes the same stock.name as
                // the SET clause, so this update cannot rename a stock. A stock whose name is not
                // stored matches no row and nothing changes. A null name compares as NULL = NULL,
                // which is never true, so it also matches nothing. `id` is overwritten with
                // minStock, as in the insert. OR ABORT makes a constraint clash fail the statement
                // rather than replace a row.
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
                long j = stock.quantity;
                statement.bindLong(3, j);
                String unit = stock.unit;
                if (unit == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, unit);
                }
                long j2 = stock.minStock;
                statement.bindLong(5, j2);
                String status = stock.status;
                if (status == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, status);
                }
                // Binds the WHERE clause argument
                String str = stock.name;
                if (str == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, str);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<List<Party>> getContacts() {
        // Contacts come sorted by name ascending. The table array passed next names the table in
        // the FROM clause and must change with it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from customer_contacts ORDER BY name ASC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"customer_contacts"}, false, new Callable<List<Party>>() {
            @Override
            public List<Party> call() {
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                // The cursor is closed in finally even when a row read throws.
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contact");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is sized to the row count. An empty table yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns are null-checked. rating and id are read into primitives,
                        // so they can never come back as null.
                        String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        float f = cursor.getFloat(columnIndexOrThrow7);
                        long j = cursor.getLong(columnIndexOrThrow8);
                        // Constructor arguments are positional and follow the insert's column
                        // order.
                        arrayList.add(new Party(string, string2, string3, string4, string5, string6, f, j));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // finalize runs only when the collector reclaims this callable, at no set time.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<Product>> getStocks() {
        // Stocks come sorted by name ascending.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from stocks ORDER BY name ASC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"stocks"}, false, new Callable<List<Product>>() {
            @Override
            public List<Product> call() {
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        double d = cursor.getDouble(columnIndexOrThrow2);
                        long j = cursor.getLong(columnIndexOrThrow3);
                        String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        long j2 = cursor.getLong(columnIndexOrThrow5);
                        String string3 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        arrayList.add(new Product(string, d, j, string2, j2, string3));
                    }
                    return arrayList;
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
        // There is no ORDER BY, so row order is not fixed by the query and may differ between
        // reads.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from debts", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"debts"}, false, new Callable<List<Customer>>() {
            @Override
            public List<Customer> call() {
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneCode");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "due");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        // `priority` holds Customer.points, per the debt insert, and is read as an
                        // int.
                        int i = cursor.getInt(columnIndexOrThrow2);
                        String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String string3 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        double d = cursor.getDouble(columnIndexOrThrow6);
                        String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        long j = cursor.getLong(columnIndexOrThrow8);
                        arrayList.add(new Customer(string, i, string2, string3, string4, d, string5, j));
                    }
                    return arrayList;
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
        // Expenses come sorted by id, highest first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from expenses ORDER BY id DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"expenses"}, false, new Callable<List<Expense>>() {
            @Override
            public List<Expense> call() {
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        double d = cursor.getDouble(columnIndexOrThrow2);
                        String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        long j = cursor.getLong(columnIndexOrThrow4);
                        arrayList.add(new Expense(string, d, string2, j));
                    }
                    return arrayList;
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
        // `id` holds priority, so invoices come highest priority first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from invoice ORDER BY id DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"invoice"}, false, new Callable<List<FollowUp>>() {
            @Override
            public List<FollowUp> call() {
                Cursor cursor = DBUtil.query(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "products");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "items");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "action");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        long j = cursor.getLong(columnIndexOrThrow4);
                        String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        // `amount` and `discount` are read with getLong, matching the long
                        // createdAt and updatedAt values the insert wrote there.
                        long j2 = cursor.getLong(columnIndexOrThrow6);
                        long j3 = cursor.getLong(columnIndexOrThrow7);
                        String string5 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                        String string6 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                        long j4 = cursor.getLong(columnIndexOrThrow10);
                        arrayList.add(new FollowUp(string, string2, string3, j, string4, j2, j3, string5, string6, j4));
                    }
                    return arrayList;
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
