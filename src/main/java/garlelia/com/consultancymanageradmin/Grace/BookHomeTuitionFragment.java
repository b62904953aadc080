/*
 * Shows a booking form whose four required inputs are collected by book() and sent to the server
 * in one asynchronous call. onAttach stores the host context, which must be MainActivity because
 * onCreateView and book() cast it. onCreateView builds the input array in a fixed order that
 * book() relies on when it passes values[0] to values[3] to bookHomeTuition. On a successful
 * answer the inputs are cleared and the server's message goes into the result text; otherwise an
 * error toast is shown.
 */
package garlelia.com.consultancymanageradmin.Grace;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valdesekamdem.library.mdtoast.MDToast;

import garlelia.com.consultancymanageradmin.API.HomeTuitionAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home-tuition booking form: name, phone, address and class or subject, all required.
 */
public class BookHomeTuitionFragment extends Fragment {

    private Context context;
    /**
     * The inputs in the order name, phone, address, class or subject; filled in onCreateView, so
     * book() can only run once the view exists.
     */
    private EditText[] fields;
    private TextView result;

    public BookHomeTuitionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_book_home_tuition, container, false);
        ((MainActivity) context).getSupportActionBar().setTitle("Book Home Tuition");
        // This order is the argument order book() uses, so adding or reordering inputs means
        // changing the bookHomeTuition call too.
        fields = new EditText[]{rootView.findViewById(R.id.tuitionName), rootView.findViewById(R.id.tuitionPhone),
                rootView.findViewById(R.id.tuitionAddress), rootView.findViewById(R.id.tuitionSubject)};
        result = rootView.findViewById(R.id.tuitionResult);
        rootView.findViewById(R.id.btnBookTuition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                book();
            }
        });
        return rootView;
    }

    private void book() {
        String[] values = new String[fields.length];
        boolean complete = true;
        // Every empty input gets its own error, not only the first, so the user sees all missing
        // fields at once; e.g. a blank phone and subject mark both and nothing is sent.
        for (int i = 0; i < fields.length; i++) {
            // Trimmed first, so an input holding only spaces counts as empty.
            values[i] = fields[i].getText().toString().trim();
            if (values[i].isEmpty()) {
                fields[i].setError("Required");
                complete = false;
            }
        }
        if (!complete) {
            return;
        }
        App.hideKeyboard((MainActivity) context);
        App.consultancyRetrofit().create(HomeTuitionAPI.class)
                .bookHomeTuition(values[0], values[1], values[2], values[3])
                .enqueue(new Callback<ApiResponse<Object>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                        // The body's success flag must also be true; a 2xx answer with success
                        // false falls through to the error toast.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // The inputs are cleared only on success, so after a failure the user
                            // can resend without retyping.
                            for (EditText field : fields) {
                                field.setText("");
                            }
                            result.setText(response.body().message);
                        } else {
                            // messageOf reads the error body; a 2xx answer with success false has
                            // none, so the fallback text is shown then.
                            MDToast.makeText(context, ApiResponse.messageOf(response, "Booking failed, please try again"), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                        // Reached when no usable answer came back, such as a network failure; the
                        // form is left as it is so the user can retry.
                        MDToast.makeText(context, "There was some error. Please try again later!", Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                });
    }
}
