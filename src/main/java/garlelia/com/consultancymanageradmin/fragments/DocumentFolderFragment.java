/*
 * Lists the student's document folders in the shared record list, loading them from
 * RecordsAPI.getDocumentFolders.
 */
package garlelia.com.consultancymanageradmin.fragments;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import garlelia.com.consultancymanageradmin.Adapter.DocumentsFolderAdapter;
import garlelia.com.consultancymanageradmin.Model.Document.DocumentFolder;

public class DocumentFolderFragment extends RecordListFragment<DocumentFolder> {

    public DocumentFolderFragment() {
        // Required empty public constructor
    }

    @Override
    String title() {
        return "Documents";
    }

    @Override
    String emptyText() {
        return "No documents yet.";
    }

    @Override
    RecyclerView.Adapter adapter(List<DocumentFolder> items) {
        return new DocumentsFolderAdapter(items, context);
    }

    @Override
    void load() {
        // fetch shows the spinner and enqueues the call. It then fills the list, or shows "No
        // documents yet." when no folders come back.
        fetch(api().getDocumentFolders());
    }
}
