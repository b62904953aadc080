/*
 * Loads the chat history through ChatAPI and keeps it in the messages list sorted by timestamp.
 * The inner MessageAdapter reads that same list to show it in a RecyclerView. sendMessage posts
 * the trimmed input. On success it clears the box and reloads the whole history from the server
 * instead of appending the sent item. Errors from either request show as long error toasts. The
 * back hook puts REMainFragment into the main container.
 */
package garlelia.com.consultancymanageradmin.Chat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import garlelia.com.consultancymanageradmin.API.ChatAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Generic.OnBackPressed;
import garlelia.com.consultancymanageradmin.Model.ApiResponse;
import garlelia.com.consultancymanageradmin.Model.MessageResponse;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RoyalEducation.REMainFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The conversation between the signed-in student and the consultancy, oldest message first.
 */
public class ChatFragment extends Fragment implements OnBackPressed {

    /**
     * Set in onAttach before onCreateView; it is cast to MainActivity for the title and back
     * handling, so the host must be that activity.
     */
    private Context context;
    private RecyclerView chatList;
    private EditText messageInput;
    /**
     * The fragment owns this list and MessageAdapter reads it directly; it is final and only
     * changed in place, so the adapter always sees the current contents.
     */
    private final List<MessageResponse> messages = new ArrayList<>();
    /**
     * Created once per fragment instance, so the same adapter is attached again whenever the view
     * is rebuilt.
     */
    private final MessageAdapter adapter = new MessageAdapter();

    public ChatFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        ((MainActivity) context).getSupportActionBar().setTitle("Messages");
        chatList = rootView.findViewById(R.id.chatList);
        messageInput = rootView.findViewById(R.id.messageInput);
        chatList.setLayoutManager(new LinearLayoutManager(context));
        chatList.setAdapter(adapter);
        rootView.findViewById(R.id.btnSendMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        // Runs on every view creation, so returning to this screen refetches the history.
        loadMessages();
        return rootView;
    }

    private void loadMessages() {
        App.consultancyRetrofit().create(ChatAPI.class).getMessages()
                .enqueue(new Callback<ApiResponse<List<MessageResponse>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<MessageResponse>>> call, Response<ApiResponse<List<MessageResponse>>> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // Clearing before adding replaces the whole history, so a reload after
                            // a send does not duplicate earlier messages.
                            messages.clear();
                            messages.addAll(response.body().data);
                            // Sorts oldest first: timestamps 300, 100 and 200 become 100, 200 and
                            // 300. Collections.sort is stable, so equal timestamps keep their
                            // server order.
                            Collections.sort(messages, new Comparator<MessageResponse>() {
                                @Override
                                public int compare(MessageResponse a, MessageResponse b) {
                                    // A three-way comparison rather than a subtraction, so large
                                    // timestamps cannot overflow the int result.
                                    return a.timestamp < b.timestamp ? -1 : (a.timestamp == b.timestamp ? 0 : 1);
                                }
                            });
                            // A full refresh is used because both the contents and the order may
                            // have changed.
                            adapter.notifyDataSetChanged();
                            // Scrolls to the newest message at the bottom; an empty list is
                            // skipped because size minus 1 would be -1.
                            if (!messages.isEmpty()) {
                                chatList.scrollToPosition(messages.size() - 1);
                            }
                        } else {
                            showError("Could not load the messages");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<MessageResponse>>> call, Throwable t) {
                        showError("There was some error. Please try again later!");
                    }
                });
    }

    private void sendMessage() {
        // Trimmed so that whitespace-only input counts as empty.
        String text = messageInput.getText().toString().trim();
        if (text.isEmpty()) {
            // Marks the field with an error and sends nothing.
            messageInput.setError("Type a message first");
            return;
        }
        App.consultancyRetrofit().create(ChatAPI.class).sendMessage(text)
                .enqueue(new Callback<ApiResponse<MessageResponse>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<MessageResponse>> call, Response<ApiResponse<MessageResponse>> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            // Cleared only after the server accepts the message, so a failed send
                            // keeps the typed text for another try.
                            messageInput.setText("");
                            // The message returned in the reply body is not used; the full list is
                            // fetched again instead.
                            loadMessages();
                        } else {
                            showError("Message not sent, please try again");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<MessageResponse>> call, Throwable t) {
                        showError("There was some error. Please try again later!");
                    }
                });
    }

    /**
     * Uses the context saved in onAttach, with the long toast duration for every error.
     */
    private void showError(String message) {
        MDToast.makeText(context, message, Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
    }

    /**
     * Replaces the container without adding to the back stack. Assumes the host is MainActivity.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, new REMainFragment())
                .commit();
    }

    /**
     * Reads the outer messages list directly, so any change to that list must be followed by a
     * notify call.
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            MessageResponse message = messages.get(position);
            // The sender label prefers the client's name, then the student's, and is empty when
            // neither is set.
            holder.sender.setText(message.client != null ? message.client.name : message.student != null ? message.student.name : "");
            holder.text.setText(message.message);
            // The numeric timestamp is read as milliseconds since the epoch and shown in the
            // device's time zone.
            holder.time.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.timestamp));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Looks up its three text views once, so binding does no view lookups.
         */
        class MessageViewHolder extends RecyclerView.ViewHolder {
            final TextView sender;
            final TextView text;
            final TextView time;

            MessageViewHolder(View itemView) {
                super(itemView);
                sender = itemView.findViewById(R.id.messageSender);
                text = itemView.findViewById(R.id.messageText);
                time = itemView.findViewById(R.id.messageTime);
            }
        }
    }
}
