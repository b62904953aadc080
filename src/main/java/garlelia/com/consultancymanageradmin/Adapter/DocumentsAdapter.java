/*
 * Each row shows a document title, and its download icon starts an asynchronous request through
 * the new-client Retrofit service. The reply body is read whole into memory, written under the
 * app's external documents directory and handed to FileOpen. Each stage that can fail ends in an
 * error toast: an unsuccessful reply or missing body, an I/O error while saving or opening, or a
 * request that never completes.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import garlelia.com.consultancymanageradmin.API.RecordsAPI;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Generic.FileOpen;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.Document.Document;
import garlelia.com.consultancymanageradmin.R;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists a folder's documents. The download icon saves the file to the app's documents folder and
 * opens it.
 */
public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.PaymentViewHolder> {

    /**
     * The list is used as given; the adapter keeps no copy.
     */
    private List<Document> documents;
    /**
     * Used for the target folder, for the toasts and for opening the file once the reply arrives.
     */
    private Context context;

    public DocumentsAdapter(List<Document> documents, Context context) {
        this.documents = documents;
        this.context = context;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_document_item, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        final Document document = documents.get(position);
        holder.fileName.setText(document.title);
        holder.downloadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                download(document);
            }
        });
    }

    /**
     * On Android, Retrofit delivers these callbacks on the main thread, so the toasts and the file
     * opening run there; document is final so the callback can read it.
     */
    private void download(final Document document) {
        App.newClientRetrofit()
                .create(RecordsAPI.class)
                .downloadFile(document.file)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The saved name is the last path segment of document.file, so
                            // "uploads/2/offer.pdf" becomes "offer.pdf", and a later download with
                            // the same name replaces the earlier file.
                            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), Uri.parse(document.file).getLastPathSegment());
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // bytes() reads the full body into one array before anything is
                                // written.
                                out.write(response.body().bytes());
                                out.close();
                                FileOpen.openFile(context, file);
                            } catch (IOException e) {
                                MDToast.makeText(context, "The file could not be saved or opened.", Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        } else {
                            // The message comes from ApiResponse.messageOf, given the response and
                            // a default text.
                            MDToast.makeText(context, ApiResponse.messageOf(response, "The file could not be downloaded."), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached when the request could not complete, so there is no HTTP reply
                        // to report.
                        MDToast.makeText(context, "There was some error. Please try again later!", Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fileTitle)
        TextView fileName;
        @BindView(R.id.downloadFile)
        ImageView downloadFile;
        @BindView(R.id.downloadFileLayout)
        CardView downloadFileLayout;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
