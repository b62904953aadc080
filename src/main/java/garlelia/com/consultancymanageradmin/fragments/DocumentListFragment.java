/*
 * Lists one folder's documents without a network call. The folder parsed in onCreate supplies both
 * the action-bar title and the rows.
 */
package garlelia.com.consultancymanageradmin.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import garlelia.com.consultancymanageradmin.Adapter.DocumentsAdapter;
import garlelia.com.consultancymanageradmin.Model.Document.Document;
import garlelia.com.consultancymanageradmin.Model.Document.DocumentFolder;

/**
 * The documents of the folder given as Gson JSON in the "DOCUMENTS" argument.
 */
public class DocumentListFragment extends RecordListFragment<Document> {

    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView calls title() and
     * load().
     */
    private DocumentFolder folder;

    public DocumentListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folder = new Gson().fromJson(getArguments().getString("DOCUMENTS"), DocumentFolder.class);
    }

    @Override
    String title() {
        return folder.title;
    }

    @Override
    String emptyText() {
        return "This folder is empty.";
    }

    @Override
    RecyclerView.Adapter adapter(List<Document> items) {
        return new DocumentsAdapter(items, context);
    }

    @Override
    void load() {
        // The list comes straight from the parsed folder. A null or empty documents list shows
        // "This folder is empty."
        show(folder.documents);
    }
}
