package data.repository;

import app.model.Party;

/**
 * Runs dao.deleteContact for one row; callers queue it on the database executor.
 */
public final class ContactDeleteJob implements Runnable {

    public final BusinessRepository repository;

    public final Party contact;

    public ContactDeleteJob(BusinessRepository repository, Party contact) {
        this.repository = repository;
        this.contact = contact;
    }

    @Override
    public final void run() {
        repository.dao.deleteContact(contact);
    }
}
