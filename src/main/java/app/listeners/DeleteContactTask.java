/*
 * Deletes the contact held in ContactActivity's selectedContact and tells the user. It reads the
 * selection and the view model's repository on the calling thread. It then queues a
 * ContactDeleteJob on the database write executor so the delete runs off that thread, and shows
 * the deleted string as a toast.
 */
package app.listeners;

import android.widget.Toast;

import app.business.dao.BusinessViewModel;
import app.model.Party;
import com.norrevel.business.R;
import com.norrevel.business.activities.ContactActivity;
import com.norrevel.business.db.Database;
import data.repository.BusinessRepository;
import data.repository.ContactDeleteJob;

public final class DeleteContactTask implements Runnable {

    public final ContactActivity activity;

    public DeleteContactTask(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BusinessViewModel viewModel = activity.viewModel;
        // The contact is read now, so a later change to selectedContact does not change which
        // contact this run deletes.
        Party contact = activity.selectedContact;
        BusinessRepository repository = viewModel.repository;
        // The deletion itself runs on the database's write executor
        Database.databaseWriteExecutor.execute(new ContactDeleteJob(repository, contact));
        // The toast is shown as soon as the job is queued, before the executor has necessarily run
        // the delete.
        Toast.makeText(activity, activity.getResources().getString(R.string.deleted), Toast.LENGTH_SHORT).show();
    }
}
