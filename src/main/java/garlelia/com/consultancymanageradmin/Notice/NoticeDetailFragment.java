/*
 * Shows one notice whose title, category, HTML body, date and attachment URL arrive as fragment
 * arguments, and lets the user preview or download the attachment. onCreateView binds the views
 * and then calls init, which fills the views from the arguments, colors the category badge and
 * wires the click handlers. An attachment whose URL ends in an image extension is previewed with
 * Glide, and tapping the preview opens a full-screen gallery fragment. Any attachment shows a
 * download card; tapping it starts DownloadTask once write-storage permission is granted. The task
 * saves the file under the app-name folder's Attachments directory in external storage and shares
 * pDialog and the fileName and downloadLocation fields with this fragment.
 */
package garlelia.com.consultancymanageradmin.Notice;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.GalleryFullScreenFragment;
import garlelia.com.consultancymanageradmin.Generic.FileOpen;
import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.R;

public class NoticeDetailFragment extends Fragment {

    /**
     * Set in onAttach and again in onCreateView; the cast to MainActivity elsewhere requires the
     * host to be that activity.
     */
    private Context context;
    /**
     * These defaults stay in place when there are no arguments; otherwise getString replaces them,
     * and it returns null for a missing key.
     */
    String title = "";
    String category = "";
    String notice = "";
    String date = "";
    String fileUrl = "";

    @BindView(R.id.notice_title)
    TextView noticeTitle;
    @BindView(R.id.notice_category_initial)
    TextView categoryInitial;
    @BindView(R.id.notice_category)
    FancyButton noticeCategory;
    @BindView(R.id.notice_date)
    TextView noticeDate;
    @BindView(R.id.notice_description)
    TextView noticeDesc;
    @BindView(R.id.downloadFile)
    ImageView downloadFile;
    @BindView(R.id.attachmentImage)
    ImageView attachmentImage;
    @BindView(R.id.downloadFileLayout)
    CardView downloadFileLayout;
    @BindView(R.id.fileTitle)
    TextView fileTitle;
    @BindView(R.id.horizontalLine)
    View horizontalLine;

    /**
     * Last path segment of fileUrl, used both as the card title and as the name of the saved file.
     */
    String fileName = "";
    /**
     * App name from resources, used as the top folder under external storage, with Attachments
     * inside it.
     */
    String downloadLocation = "";
    private ProgressDialog pDialog;
    /**
     * Request code passed to requestPermissions when write access is missing.
     */
    public static int STORAGE_PERMISSION = 2301;
    /**
     * Stays null unless the URL ends with an image extension; the preview that passes it to the
     * gallery is only made visible in that case.
     */
    private ArrayList<String> attachmentList;
    public static final String PROGRESS_UPDATE = "progress_update";

    /**
     * Matched with case-sensitive endsWith, so "photo.JPG" is not treated as an image and gets no
     * preview.
     */
    private String[] extensions = {".jpg", ".png", ".tif", ".gif", ".jpeg"};

    public NoticeDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_notice, container, false);
        // Must run before init, which writes to every bound view.
        ButterKnife.bind(this, rootView);
        context = getActivity();
        setUpToolBar();
        init();

        return rootView;
    }

    private void init() {

        if (getArguments() != null) {
            title = getArguments().getString("title");
            category = getArguments().getString("category");
            notice = getArguments().getString("notice");
            date = getArguments().getString("date");
            fileUrl = getArguments().getString("file");

            // The switch inside throws on a null category, so a missing "category" argument fails
            // here.
            setBackgroundToCategory(category);

            // Regex replace of underscores for display, for example "class_notice" becomes "class
            // notice".
            noticeCategory.setText(category.replaceAll("_", " "));

            // Only set when arguments exist; otherwise downloads go to a folder named just
            // "/Attachments" under external storage.
            downloadLocation = context.getResources().getString(R.string.app_name);
        }

        // Null only when the "file" argument is missing, which keeps the download card hidden;
        // with no arguments at all the default "" is kept, so the card is still shown, with an
        // empty title.
        if (fileUrl != null) {
            for (String extension : extensions) {
                // The extensions end differently, so at most one of them matches; "a/b/pic.jpeg"
                // matches only ".jpeg".
                if (fileUrl.endsWith(extension)){
                    horizontalLine.setVisibility(View.VISIBLE);
                    attachmentImage.setVisibility(View.VISIBLE);
                    attachmentList = new ArrayList<>();
                    attachmentList.add(fileUrl);
                    Glide
                            .with(context)
                            .load(fileUrl)
                            .into(attachmentImage);
                }
            }
            // If there is no '/', lastIndexOf gives -1 and the whole URL is kept; "a/b/report.pdf"
            // gives "report.pdf".
            fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
            fileTitle.setText(fileName);
            downloadFileLayout.setVisibility(View.VISIBLE);

        }

        downloadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only perms[0], the write permission, is checked and requested.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};

                // When permission is missing, this tap only asks for it and no download starts.
                if (ContextCompat.checkSelfPermission(context, perms[0]) != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(getActivity(), new String[]{perms[0]}, STORAGE_PERMISSION);
                else
                    attachmentDownloader();
            }
        });

        noticeTitle.setText(title);
        // The two-argument fromHtml exists only from API 24 (N); older devices use the
        // single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noticeDesc.setText(Html.fromHtml(notice, Html.FROM_HTML_MODE_COMPACT));
        } else {
            noticeDesc.setText(Html.fromHtml(notice));
        }
        noticeDate.setText(new Utilities().giveMeFormattedDate(date));

        // An empty or null category makes substring throw; the catch leaves the initial's text as
        // it was.
        try {
            categoryInitial.setText(category.substring(0, 1).toUpperCase());
        } catch (Exception e) {

        }

        // Passes the one-item list with position 0; addToBackStack lets Back return to this
        // notice, and onResume then restores the toolbar title.
        attachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("image",fileUrl);
                bundle.putStringArrayList("imageList",attachmentList);
                bundle.putInt("position",0);
                Fragment fragment = new GalleryFullScreenFragment();
                fragment.setArguments(bundle);
                ((MainActivity)context).getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.main_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * The dialog is built here but not shown; onPreExecute shows it only when the file is not
     * already on disk.
     */
    private void attachmentDownloader() {
        pDialog = new ProgressDialog(context);
        pDialog.setIndeterminate(true);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setTitle("Downloading file");
        pDialog.setMessage("Please wait, we are downloading your file...");
        final DownloadTask downloadTask = new DownloadTask(context);
        // Cancel interrupts the task and dismisses the dialog; a cancelled AsyncTask does not call
        // onPostExecute.
        pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "CANCEL",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadTask.cancel(true);
                        dialog.dismiss();
                    }
                });
        // Only spaces are encoded before the URL is opened.
        downloadTask.execute(encodeLinkSpace(fileUrl));
    }

    /**
     * doInBackground returns null on success and an error string on failure, and onPostExecute
     * uses that to choose between completion and failure messages.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private File file;
        /**
         * String path of the same file, used by the Open action after completion.
         */
        private String filePath;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the directory and file exist or are
            // decided before any bytes are read.
            File attachmentsDir = new File(Environment.getExternalStorageDirectory(), downloadLocation + "/Attachments");
            filePath = Environment.getExternalStorageDirectory().toString() +"/"+ downloadLocation + "/Attachments/" + fileName;
            if (!attachmentsDir.exists()) {
                attachmentsDir.mkdirs();
            }
            file = new File(attachmentsDir, fileName);
            // An existing file is never downloaded again; cancel(true) here stops onPostExecute
            // from running for this task.
            if (!file.exists()) {
                pDialog.show();
            } else {
                Toast.makeText(context, "This attachment exists. View the file inside " + downloadLocation
                        + "/Attachments" + " of internal memory", Toast.LENGTH_LONG).show();
                cancel(true);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is showing only if this download opened it and Cancel was not pressed.
            // Only then is the outcome announced: a failure, or completion.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
                if (result != null) {
                    Toast.makeText(context, "Download failed. Please try again later!", Toast.LENGTH_LONG).show();
                    return;
                }
                // The Snackbar stays until dismissed; its Open action hands the saved file to
                // FileOpen.openFile, and an IOException there is only logged.
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Download complete. View the file inside " + downloadLocation
                        + "/Attachments of internal memory", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Open", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    FileOpen.openFile(context, new File(filePath));
                                } catch (IOException e) {
                                    Log.d("attachment", "onClick: file open");
                                }
                            }
                        }).show();
            }
        }

        /**
         * Reads from the encoded URL in fileUrl[0], writes into the file chosen in onPreExecute,
         * and cleans up the connection and streams in finally.
         */
        @Override
        protected String doInBackground(String... fileUrl) {
            FileOutputStream fileOutputStream = null;
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            try {
                URL url = new URL(fileUrl[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // A non-null result makes onPostExecute show the failure toast; nothing has
                    // been written yet.
                    return "Server returned HTTP " + urlConnection.getResponseCode()
                            + " " + urlConnection.getResponseMessage();
                }
                // Checked again on the background thread: if the file appeared meanwhile, a toast
                // is posted to the UI thread, nothing is written, and the null result makes
                // onPostExecute report completion.
                if (file.exists()) {
                    ((MainActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "This attachment exists. View the file inside " + downloadLocation
                                    + "/Attachments" + " of internal memory", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {

                    // download the file
                    inputStream = urlConnection.getInputStream();
                    fileOutputStream = new FileOutputStream(file);

                    // Copies in 4096-byte chunks until read returns -1 at end of stream.
                    byte data[] = new byte[4096];
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        // stop when the task has been cancelled
                        if (isCancelled()) {
                            // On cancel the partial file is deleted; the output stream is still
                            // closed in finally.
                            inputStream.close();
                            file.delete();
                            break;
                        }
                        fileOutputStream.write(data, 0, count);
                    }
                }
            } catch (Exception e) {
                // Any exception, including a bad URL or a write error, ends here and its text
                // becomes the non-null failure result.
                Log.d("dl error", "" + e);
                // A partly written file is removed, so a later tap downloads it again.
                if (fileOutputStream != null) {
                    file.delete();
                }
                return e.toString();
            } finally {
                // Runs on every path, including the early HTTP error return, so streams are closed
                // and the connection released.
                try {
                    if (fileOutputStream != null)
                        fileOutputStream.close();
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException ignored) {
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Null signals success to onPostExecute.
            return null;
        }

    }

    /**
     * Replaces spaces only, for example "a b.pdf" becomes "a%20b.pdf"; other characters pass
     * through unchanged.
     */
    public String encodeLinkSpace(String string) {
        return string.replace(" ", "%20");
    }

    /**
     * Colors the initial's text and the category button with the same color; "notes" and
     * "notes_student_material" share notesColor, and any other category gets defaultColor.
     */
    private void setBackgroundToCategory(String category) {
        switch (category) {
            case "class_notice":
                categoryInitial.setTextColor(context.getResources().getColor(R.color.noticeColor));
                noticeCategory.setBackgroundColor(context.getResources().getColor(R.color.noticeColor));
                break;
            case "routine":
                categoryInitial.setTextColor(context.getResources().getColor(R.color.routineColor));
                noticeCategory.setBackgroundColor(context.getResources().getColor(R.color.routineColor));
                break;
            case "general":
                categoryInitial.setTextColor(context.getResources().getColor(R.color.generalColor));
                noticeCategory.setBackgroundColor(context.getResources().getColor(R.color.generalColor));
                break;
            case "notes":
                categoryInitial.setTextColor(context.getResources().getColor(R.color.notesColor));
                noticeCategory.setBackgroundColor(context.getResources().getColor(R.color.notesColor));
                break;
            case "notes_student_material":
                categoryInitial.setTextColor(context.getResources().getColor(R.color.notesColor));
                noticeCategory.setBackgroundColor(context.getResources().getColor(R.color.notesColor));
                break;
            default:
                categoryInitial.setTextColor(context.getResources().getColor(R.color.defaultColor));
                noticeCategory.setBackgroundColor(context.getResources().getColor(R.color.defaultColor));
        }
        // Applied after every branch, including default.
        noticeCategory.setRadius(5);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that setUpToolBar and the click handlers have the host activity.
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the title when this fragment returns from the back stack, for example after the
        // gallery.
        setUpToolBar();
    }

    /**
     * Requires the host to be MainActivity with a support action bar; otherwise the cast or the
     * call fails.
     */
    private void setUpToolBar() {
        ((MainActivity) context).getSupportActionBar().setTitle("Notice");
    }
}
