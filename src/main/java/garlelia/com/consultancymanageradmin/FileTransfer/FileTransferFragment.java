/*
 * The button opens the system picker. The chosen Uri comes back through onActivityResult to
 * upload, which reads the display name, the whole content and its MIME type, then posts them as
 * the multipart part "file". The TextView result shows each stage and the server's answer, and
 * errors also show a toast. Every step uses the context saved in onAttach.
 */
package garlelia.com.consultancymanageradmin.FileTransfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import garlelia.com.consultancymanageradmin.API.FileTransferAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.R;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a file chosen in the system picker to the consultancy as a multipart upload.
 */
public class FileTransferFragment extends Fragment {

    /**
     * Request code matched in onActivityResult to recognise the picker's answer.
     */
    private static final int PICK_FILE = 7;

    private Context context;
    /**
     * Status line shared by upload, its callbacks and showError; it is set in onCreateView before
     * any upload can start.
     */
    private TextView result;

    public FileTransferFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_file_transfer, container, false);
        ((MainActivity) context).getSupportActionBar().setTitle("File Transfer");
        result = rootView.findViewById(R.id.uploadResult);
        rootView.findViewById(R.id.btnChooseFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Called on the fragment, so the result is delivered to this fragment's
                // onActivityResult with the same request code.
                startActivityForResult(intent, PICK_FILE);
            }
        });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing Uri is ignored without any
        // message.
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    private void upload(Uri uri) {
        String name = fileName(uri);
        byte[] content;
        try {
            // The whole file is held in memory before sending; a read error stops the upload and
            // only the status line says so.
            content = readAll(uri);
        } catch (IOException e) {
            result.setText("Could not read " + name);
            return;
        }
        // Null when the provider reports no type; the next line then falls back to
        // application/octet-stream.
        String type = context.getContentResolver().getType(uri);
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), content);
        result.setText("Sending " + name + "...");
        // The part is named "file", and its file name is the one found by fileName.
        App.consultancyRetrofit().create(FileTransferAPI.class)
                .uploadFile(MultipartBody.Part.createFormData("file", name, body))
                .enqueue(new Callback<ApiResponse<Object>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                        // Success needs a 2xx status, a body and the body's success flag; the
                        // server's message goes to both the status line and a toast.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            result.setText(response.body().message);
                            MDToast.makeText(context, response.body().message, Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                        } else {
                            // The fallback text is used when no message can be taken from the
                            // refused response.
                            showError(ApiResponse.messageOf(response, "Upload failed, please try again"));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                        // A network failure has no response, so a fixed message is shown.
                        showError("There was some error. Please try again later!");
                    }
                });
    }

    private String fileName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    // Closed in finally so the cursor is released even when the name is returned
                    // early.
                    cursor.close();
                }
            }
        }
        return uri.getLastPathSegment();
    }

    private byte[] readAll(Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null, and that case becomes an IOException so upload handles
        // it like a failed read.
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Each read gets at most 8192 bytes, so a 20000-byte file needs at least three reads
            // (8192, 8192 and 3616); -1 marks the end.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            // Closed in finally so the stream is released on a read error too.
            in.close();
        }
    }

    /**
     * Puts the message both on the status line and in a long error toast.
     */
    private void showError(String message) {
        result.setText(message);
        MDToast.makeText(context, message, Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
    }
}
