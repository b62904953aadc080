/*
 * Lists document folders by title. A tap opens a DocumentListFragment in MainActivity's main
 * container and pushes the change onto the back stack. The tapped folder is serialized with Gson
 * and handed over in the fragment's arguments.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.List;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Model.Document.DocumentFolder;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.fragments.DocumentListFragment;

public class DocumentsFolderAdapter extends RecyclerView.Adapter<DocumentsFolderAdapter.PaymentViewHolder> {

    /**
     * This is the caller's list, read by position on bind. The constructor names it folders.
     */
    private List<DocumentFolder> documents;
    private Context context;

    public DocumentsFolderAdapter(List<DocumentFolder> folders, Context context) {
        this.documents = folders;
        this.context = context;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_document_folder, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        // This is final so the click listener below captures this exact folder. Each bind creates
        // a fresh listener, so a recycled row opens the folder it now shows.
        final DocumentFolder documentItem = documents.get(position);
        holder.fileName.setText(documentItem.title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                // The whole folder goes to the next screen as a JSON string under DOCUMENTS, not
                // as an id.
                String folderJson = gson.toJson(documentItem);
                // A new bundle and fragment are made on every tap, so repeated taps each push
                // their own back-stack entry.
                Bundle bundle = new Bundle();
                bundle.putString("DOCUMENTS", folderJson);
                // The transaction below casts context to MainActivity, so this adapter can only
                // navigate when it was built with that activity.
                DocumentListFragment documentListFragment = new DocumentListFragment();
                documentListFragment.setArguments(bundle);
                ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container, documentListFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    /**
     * Holds one folder row. ButterKnife.bind fills fileName from the folder_name view in
     * layout_document_folder.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.folder_name)
        TextView fileName;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
