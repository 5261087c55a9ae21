package app.business.repository;

import app.model.Party;
import data.repository.BusinessRepository;

/**
 * Runs dao.insertContact for one row; callers queue it on the database executor.
 */
public final class AddContactTask implements Runnable {

    public final BusinessRepository repository;

    public final Party contact;

    public AddContactTask(BusinessRepository repository, Party contact) {
        this.repository = repository;
        this.contact = contact;
    }

    @Override
    public final void run() {
        repository.dao.insertContact(contact);
    }
}
