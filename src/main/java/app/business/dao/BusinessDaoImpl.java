package app.business.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.Customer;
import app.model.Expense;
import app.model.FollowUp;
import app.model.Party;
import app.model.Product;

import c.v.v.c_2;
import c.x.e_2;
import c.x.f_2;
import c.x.k_2;
import c.x.m_2;
import c.x.s.b_2;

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

    public final k_2 database;

    public final f_2<Party> contactInsertionAdapter;

    public final f_2<FollowUp> invoiceInsertionAdapter;

    public final f_2<Expense> expenseInsertionAdapter;

    public final f_2<Product> stockInsertionAdapter;

    public final f_2<Customer> debtInsertionAdapter;

    public final e_2<Party> contactDeletionAdapter;

    public final e_2<Expense> expenseDeletionAdapter;

    public final e_2<FollowUp> invoiceDeletionAdapter;

    public final e_2<Customer> debtDeletionAdapter;

    public final e_2<Product> stockDeletionAdapter;

    public final e_2<Product> stockUpdateAdapter;

    public BusinessDaoImpl(k_2 database) {
        this.database = database;
        // Placeholder indexes follow the column list, name at 1 through id at 8. So rate goes to
        // `rating` (7) and createdAt to `id` (8). A new column needs an index here and a read in
        // getContacts.
        this.contactInsertionAdapter = new f_2(database) {
            @Override
            public String c() {
                // OR REPLACE means a row that clashes on a primary or unique key is replaced, not
                // rejected, so inserting an existing party again overwrites it.
                return "INSERT OR REPLACE INTO `customer_contacts` (`name`,`contact`,`code`,`country`,`email`,`type`,`rating`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                Party party = (Party) value;
                String name = party.name;
                // String fields take the b0 branch when null. The numeric fields below are
                // primitives and are always written as values.
                if (name == null) {
                    statement.b0(1);
                } else {
                    statement.M(1, name);
                }
                String contact = party.contact;
                if (contact == null) {
                    statement.b0(2);
                } else {
                    statement.M(2, contact);
                }
                String code = party.code;
                if (code == null) {
                    statement.b0(3);
                } else {
                    statement.M(3, code);
                }
                String country = party.country;
                if (country == null) {
                    statement.b0(4);
                } else {
                    statement.M(4, country);
                }
                String email = party.email;
                if (email == null) {
                    statement.b0(5);
                } else {
                    statement.M(5, email);
                }
                String type = party.type;
                if (type == null) {
                    statement.b0(6);
                } else {
                    statement.M(6, type);
                }
                statement.g0(7, party.rate);
                long j = party.createdAt;
                statement.U0(8, j);
            }
        };
        // Invoice pairing: orderId goes to `items` (4), createdAt to `amount` (6), updatedAt to
        // `discount` (7) and priority to `id` (10). getInvoices passes these columns back by
        // position to the FollowUp constructor, and deleteInvoice keys on priority. All three must
        // keep this mapping.
        this.invoiceInsertionAdapter = new f_2(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `invoice` (`name`,`phone`,`products`,`items`,`date`,`amount`,`discount`,`action`,`note`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                FollowUp followUp = (FollowUp) value;
                String name = followUp.name;
                if (name == null) {
                    statement.b0(1);
                } else {
                    statement.M(1, name);
                }
                String phone = followUp.phone;
                if (phone == null) {
                    statement.b0(2);
                } else {
                    statement.M(2, phone);
                }
                String products = followUp.products;
                if (products == null) {
                    statement.b0(3);
                } else {
                    statement.M(3, products);
                }
                long j = followUp.orderId;
                statement.U0(4, j);
                String date = followUp.date;
                if (date == null) {
                    statement.b0(5);
                } else {
                    statement.M(5, date);
                }
                long j2 = followUp.createdAt;
                statement.U0(6, j2);
                long j3 = followUp.updatedAt;
                statement.U0(7, j3);
                String action = followUp.action;
                if (action == null) {
                    statement.b0(8);
                } else {
                    statement.M(8, action);
                }
                String note = followUp.note;
                if (note == null) {
                    statement.b0(9);
                } else {
                    statement.M(9, note);
                }
                long j4 = followUp.priority;
                statement.U0(10, j4);
            }
        };
        // Expense.category is stored in the `name` column. getExpenses reads `name` back as the
        // first constructor argument.
        this.expenseInsertionAdapter = new f_2(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `expenses` (`name`,`amount`,`date`,`id`) VALUES (?,?,?,?)";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                Expense expense = (Expense) value;
                String category = expense.category;
                if (category == null) {
                    statement.b0(1);
                } else {
                    statement.M(1, category);
                }
                statement.g0(2, expense.amount);
                String date = expense.date;
                if (date == null) {
                    statement.b0(3);
                } else {
                    statement.M(3, date);
                }
                long j = expense.id;
                statement.U0(4, j);
            }
        };
        // Stock pairing: minStock is written to `id` (5) and status to `status` (6), following the
        // column list order. getStocks passes `id` back as the fifth Product argument.
        this.stockInsertionAdapter = new f_2(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `stocks` (`name`,`price`,`quantity`,`unit`,`id`,`status`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                Product stock = (Product) value;
                String name = stock.name;
                if (name == null) {
                    statement.b0(1);
                } else {
                    statement.M(1, name);
                }
                statement.g0(2, stock.price);
                long j = stock.quantity;
                statement.U0(3, j);
                String unit = stock.unit;
                if (unit == null) {
                    statement.b0(4);
                } else {
                    statement.M(4, unit);
                }
                long j2 = stock.minStock;
                statement.U0(5, j2);
                String status = stock.status;
                if (status == null) {
                    statement.b0(6);
                } else {
                    statement.M(6, status);
                }
            }
        };
        // Debt pairing: points goes to `priority` (2), balance to `amount` (6), date to `due` (7)
        // and timestamp to `id` (8). deleteDebt and getDebts rely on timestamp being the `id`
        // value.
        this.debtInsertionAdapter = new f_2(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `debts` (`name`,`priority`,`phone`,`phoneCode`,`description`,`amount`,`due`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                Customer customer = (Customer) value;
                String name = customer.name;
                if (name == null) {
                    statement.b0(1);
                } else {
                    statement.M(1, name);
                }
                int i = customer.points;
                statement.U0(2, i);
                String phone = customer.phone;
                if (phone == null) {
                    statement.b0(3);
                } else {
                    statement.M(3, phone);
                }
                String phoneCode = customer.phoneCode;
                if (phoneCode == null) {
                    statement.b0(4);
                } else {
                    statement.M(4, phoneCode);
                }
                String description = customer.description;
                if (description == null) {
                    statement.b0(5);
                } else {
                    statement.M(5, description);
                }
                statement.g0(6, customer.balance);
                String date = customer.date;
                if (date == null) {
                    statement.b0(7);
                } else {
                    statement.M(7, date);
                }
                long j = customer.timestamp;
                statement.U0(8, j);
            }
        };
        this.contactDeletionAdapter = new e_2(database) {
            @Override
            public String c() {
                // Rows are matched on `contact`, not `id`, so every row with that contact value is
                // removed. A null contact matches no row, since NULL = NULL is never true.
                return "DELETE FROM `customer_contacts` WHERE `contact` = ?";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                String contact = ((Party) value).contact;
                if (contact == null) {
                    statement.b0(1);
                } else {
                    statement.M(1, contact);
                }
            }
        };
        this.expenseDeletionAdapter = new e_2(database) {
            @Override
            public String c() {
                // An id that is not stored deletes nothing.
                return "DELETE FROM `expenses` WHERE `id` = ?";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                long j = ((Expense) value).id;
                statement.U0(1, j);
            }
        };
        this.invoiceDeletionAdapter = new e_2(database) {
            @Override
            public String c() {
                return "DELETE FROM `invoice` WHERE `id` = ?";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                // `id` holds priority, as written by the invoice insert, so priority identifies
                // the row here.
                long j = ((FollowUp) value).priority;
                statement.U0(1, j);
            }
        };
        this.debtDeletionAdapter = new e_2(database) {
            @Override
            public String c() {
                return "DELETE FROM `debts` WHERE `id` = ?";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                // timestamp is the value the debt insert stores in `id`, so it identifies the row.
                long j = ((Customer) value).timestamp;
                statement.U0(1, j);
            }
        };
        this.stockDeletionAdapter = new e_2(database) {
            @Override
            public String c() {
                // Every stock row with a matching name is deleted. A null name matches no row.
                return "DELETE FROM `stocks` WHERE `name` = ?";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                String name = ((Product) value).name;
                if (name == null) {
                    statement.b0(1);
                } else {
                    statement.M(1, name);
                }
            }
        };
        this.stockUpdateAdapter = new e_2(database) {
            @Override
            public String c() {
                // The row is matched on name. The seventh placeholder takes the same stock.name as
                // the SET clause, so this update cannot rename a stock. A stock whose name is not
                // stored matches no row and nothing changes. A null name compares as NULL = NULL,
                // which is never true, so it also matches nothing. `id` is overwritten with
                // minStock, as in the insert. OR ABORT makes a constraint clash fail the statement
                // rather than replace a row.
                return "UPDATE OR ABORT `stocks` SET `name` = ?,`price` = ?,`quantity` = ?,`unit` = ?,`id` = ?,`status` = ? WHERE `name` = ?";
            }

            @Override
            public void e(c.z.a.f_2 statement, Object value) {
                Product stock = (Product) value;
                String name = stock.name;
                if (name == null) {
                    statement.b0(1);
                } else {
                    statement.M(1, name);
                }
                statement.g0(2, stock.price);
                long j = stock.quantity;
                statement.U0(3, j);
                String unit = stock.unit;
                if (unit == null) {
                    statement.b0(4);
                } else {
                    statement.M(4, unit);
                }
                long j2 = stock.minStock;
                statement.U0(5, j2);
                String status = stock.status;
                if (status == null) {
                    statement.b0(6);
                } else {
                    statement.M(6, status);
                }
                // Binds the WHERE clause argument
                String str = stock.name;
                if (str == null) {
                    statement.b0(7);
                } else {
                    statement.M(7, str);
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
        final m_2 query = m_2.c("SELECT * from customer_contacts ORDER BY name ASC", 0);
        return this.database.e.b(new String[]{"customer_contacts"}, false, new Callable<List<Party>>() {
            @Override
            public List<Party> call() {
                Cursor cursor = b_2.b(BusinessDaoImpl.this.database, query, false, null);
                // The cursor is closed in finally even when a row read throws.
                try {
                    int columnIndexOrThrow = c_2.f(cursor, "name");
                    int columnIndexOrThrow2 = c_2.f(cursor, "contact");
                    int columnIndexOrThrow3 = c_2.f(cursor, "code");
                    int columnIndexOrThrow4 = c_2.f(cursor, "country");
                    int columnIndexOrThrow5 = c_2.f(cursor, "email");
                    int columnIndexOrThrow6 = c_2.f(cursor, "type");
                    int columnIndexOrThrow7 = c_2.f(cursor, "rating");
                    int columnIndexOrThrow8 = c_2.f(cursor, "id");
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
                query.d();
            }
        });
    }

    @Override
    public LiveData<List<Product>> getStocks() {
        // Stocks come sorted by name ascending.
        final m_2 query = m_2.c("SELECT * from stocks ORDER BY name ASC", 0);
        return this.database.e.b(new String[]{"stocks"}, false, new Callable<List<Product>>() {
            @Override
            public List<Product> call() {
                Cursor cursor = b_2.b(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = c_2.f(cursor, "name");
                    int columnIndexOrThrow2 = c_2.f(cursor, "price");
                    int columnIndexOrThrow3 = c_2.f(cursor, "quantity");
                    int columnIndexOrThrow4 = c_2.f(cursor, "unit");
                    int columnIndexOrThrow5 = c_2.f(cursor, "id");
                    int columnIndexOrThrow6 = c_2.f(cursor, "status");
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
                query.d();
            }
        });
    }

    @Override
    public LiveData<List<Customer>> getDebts() {
        // There is no ORDER BY, so row order is not fixed by the query and may differ between
        // reads.
        final m_2 query = m_2.c("SELECT * from debts", 0);
        return this.database.e.b(new String[]{"debts"}, false, new Callable<List<Customer>>() {
            @Override
            public List<Customer> call() {
                Cursor cursor = b_2.b(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = c_2.f(cursor, "name");
                    int columnIndexOrThrow2 = c_2.f(cursor, "priority");
                    int columnIndexOrThrow3 = c_2.f(cursor, "phone");
                    int columnIndexOrThrow4 = c_2.f(cursor, "phoneCode");
                    int columnIndexOrThrow5 = c_2.f(cursor, "description");
                    int columnIndexOrThrow6 = c_2.f(cursor, "amount");
                    int columnIndexOrThrow7 = c_2.f(cursor, "due");
                    int columnIndexOrThrow8 = c_2.f(cursor, "id");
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
                query.d();
            }
        });
    }

    @Override
    public LiveData<List<Expense>> getExpenses() {
        // Expenses come sorted by id, highest first.
        final m_2 query = m_2.c("SELECT * from expenses ORDER BY id DESC", 0);
        return this.database.e.b(new String[]{"expenses"}, false, new Callable<List<Expense>>() {
            @Override
            public List<Expense> call() {
                Cursor cursor = b_2.b(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = c_2.f(cursor, "name");
                    int columnIndexOrThrow2 = c_2.f(cursor, "amount");
                    int columnIndexOrThrow3 = c_2.f(cursor, "date");
                    int columnIndexOrThrow4 = c_2.f(cursor, "id");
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
                query.d();
            }
        });
    }

    @Override
    public LiveData<List<FollowUp>> getInvoices() {
        // `id` holds priority, so invoices come highest priority first.
        final m_2 query = m_2.c("SELECT * from invoice ORDER BY id DESC", 0);
        return this.database.e.b(new String[]{"invoice"}, false, new Callable<List<FollowUp>>() {
            @Override
            public List<FollowUp> call() {
                Cursor cursor = b_2.b(BusinessDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = c_2.f(cursor, "name");
                    int columnIndexOrThrow2 = c_2.f(cursor, "phone");
                    int columnIndexOrThrow3 = c_2.f(cursor, "products");
                    int columnIndexOrThrow4 = c_2.f(cursor, "items");
                    int columnIndexOrThrow5 = c_2.f(cursor, "date");
                    int columnIndexOrThrow6 = c_2.f(cursor, "amount");
                    int columnIndexOrThrow7 = c_2.f(cursor, "discount");
                    int columnIndexOrThrow8 = c_2.f(cursor, "action");
                    int columnIndexOrThrow9 = c_2.f(cursor, "note");
                    int columnIndexOrThrow10 = c_2.f(cursor, "id");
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
                query.d();
            }
        });
    }

    @Override
    public void deleteContact(Party party) {
        // Every write follows this order: b and c before the try, the adapter call, o only after
        // the call returns normally, and f in finally. An exception from the adapter skips o but
        // still reaches f.
        this.database.b();
        this.database.c();
        try {
            this.contactDeletionAdapter.f(party);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void deleteInvoice(FollowUp followUp) {
        this.database.b();
        this.database.c();
        try {
            this.invoiceDeletionAdapter.f(followUp);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void insertInvoice(FollowUp followUp) {
        this.database.b();
        this.database.c();
        try {
            this.invoiceInsertionAdapter.f(followUp);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void deleteStock(Product product) {
        this.database.b();
        this.database.c();
        try {
            this.stockDeletionAdapter.f(product);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void insertExpense(Expense expense) {
        this.database.b();
        this.database.c();
        try {
            this.expenseInsertionAdapter.f(expense);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void deleteExpense(Expense expense) {
        this.database.b();
        this.database.c();
        try {
            this.expenseDeletionAdapter.f(expense);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void insertContact(Party party) {
        this.database.b();
        this.database.c();
        try {
            this.contactInsertionAdapter.f(party);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void updateStock(Product product) {
        this.database.b();
        this.database.c();
        try {
            this.stockUpdateAdapter.f(product);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void insertDebt(Customer customer) {
        this.database.b();
        this.database.c();
        try {
            this.debtInsertionAdapter.f(customer);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void insertStock(Product product) {
        this.database.b();
        this.database.c();
        try {
            this.stockInsertionAdapter.f(product);
            this.database.o();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void deleteDebt(Customer customer) {
        this.database.b();
        this.database.c();
        try {
            this.debtDeletionAdapter.f(customer);
            this.database.o();
        } finally {
            this.database.f();
        }
    }
}
