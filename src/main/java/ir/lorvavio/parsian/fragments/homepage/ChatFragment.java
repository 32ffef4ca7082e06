/*
 * A chat screen that lists stored MessageChat rows for one conversation. The conversation is
 * chosen with radio buttons: manager (sender types 0 and 2) or support (1 and 3). The list view,
 * its adapter, the activity context and the two sender types are static. This lets setmessage and
 * setmessageout reload the list from outside the fragment, for example when a "RefreshChat"
 * broadcast arrives while the fragment is resumed. onResume and onPause register and unregister
 * that receiver and set the in-chat flag. onDestroyView clears the statics only if they still
 * belong to this fragment's activity.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.MessageChat;
import ir.lorvavio.parsian.hmodels.MessageChatBinder;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment {
    ImageButton btn_clear, btn_refresh, btn_send;
    EditText txt_text;
    TextView txt_status;
    static ListView list_chat;
    RadioButton check_manager, check_support;
    static MessageChatBinder messageChatBinder;
    public static Context activityContext;
    /**
     * GetSenderType and SendSenderType are always queried as a pair. Manager uses 0 and 2; support
     * uses 1 and 3.
     */
    static int GetSenderType;
    static int SendSenderType;
    public final static int SenderTypeManager = 2;
    public final static int SenderTypeSupport = 3;
    List<MessageChat> listchat;
    AppSetting appSetting;
    public static final int Code_Refresh_chat = 1002;
    public static final int Code_ChangeConnected = 1003;
    String Rec;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View item = inflater.inflate(R.layout.fragment_chat, container, false);
        // Kept static so the static reload methods can build adapters with this activity.
        activityContext = getActivity();
        appSetting = new AppSetting(item.getContext());
        btn_clear = item.findViewById(R.id.chat_btn_clear);
        txt_status = item.findViewById(R.id.chat_txt_status);
        btn_refresh = item.findViewById(R.id.chat_btn_refresh);
        check_manager = item.findViewById(R.id.chat_check_manager);
        check_support = item.findViewById(R.id.chat_check_support);
        list_chat = item.findViewById(R.id.chat_list);
        txt_text = item.findViewById(R.id.rlc_txt_text);
        btn_send = item.findViewById(R.id.chat_btn_send);
        listchat = new ArrayList<>();
        messageChatBinder = new MessageChatBinder(getActivity(), listchat);
        list_chat.setAdapter(messageChatBinder);
        // Starts on the manager conversation whatever the radio buttons show when the view is
        // created.
        GetSenderType = 0;
        SendSenderType = SenderTypeManager;
        // Deletes the rows of the checked conversation using the same sender pair as the query. It
        // then resets the pair, empties the input box and reloads.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageChat mc = new MessageChat(getActivity());
                mc.open();
                if (check_manager.isChecked()) {
                    mc.Clear_Table(0, 2);
                    GetSenderType = 0;
                    SendSenderType = SenderTypeManager;
                } else {
                    mc.Clear_Table(1, 3);
                    GetSenderType = 1;
                    SendSenderType = SenderTypeSupport;
                }
                mc.close();
                txt_text.setText("");
                setmessage();
            }
        });
        check_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the button ends up checked, so the conversation switches and the
                // list reloads.
                if (check_manager.isChecked()) {
                    GetSenderType = 0;
                    SendSenderType = SenderTypeManager;
                    setmessage();
                }
            }
        });
        check_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_support.isChecked()) {
                    GetSenderType = 1;
                    SendSenderType = SenderTypeSupport;
                    setmessage();
                }
            }
        });
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        SetFonts();
        setmessage();
        return item;
    }

    /**
     * Reads the int extra "Code". Only Code_Refresh_chat reloads the list and plays the chat
     * sound.
     */
    BroadcastReceiver RefreshChat = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {

            Bundle b = intent.getExtras();
            int code = b.getInt("Code");
            if (code == Code_Refresh_chat) {
                setmessage();
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundChat);



            }
        }
    };

    /**
     * Does nothing once the view is gone. Otherwise it queries with the current sender pair
     * through the application context. It builds a new adapter with activityContext cast to
     * Activity.
     */
    public static void setmessage() {
        if (list_chat == null) {
            return;
        }
        List<MessageChat> listchat = new ArrayList<>();
        MessageChat mc = new MessageChat(LorvaVioApplication.getContext());
        mc.open();
        listchat = mc.getAllItemsBySender(new int[]{GetSenderType, SendSenderType});
        mc.close();
        messageChatBinder = new MessageChatBinder((android.app.Activity) activityContext, listchat);
        list_chat.setAdapter(messageChatBinder);
    }

    /**
     * Same as setmessage, but the caller supplies the context for the adapter.
     */
    public static void setmessageout(Context activitycontext) {
        if (list_chat == null) {
            return;
        }
        List<MessageChat> listchat = new ArrayList<>();
        MessageChat mc = new MessageChat(LorvaVioApplication.getContext());
        mc.open();
        listchat = mc.getAllItemsBySender(new int[]{GetSenderType, SendSenderType});
        mc.close();
        messageChatBinder = new MessageChatBinder((android.app.Activity) activitycontext, listchat);
        list_chat.setAdapter(messageChatBinder);
    }


    public void SetFonts() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The in-chat flag is 1 while the screen is visible and is set back to 0 in onPause.
        appSetting.SetTempInChat(1);
        // Registered as not exported, for the "RefreshChat" action. Each registration here is
        // matched by the unregister in onPause, so the two must stay paired.
        ContextCompat.registerReceiver(getActivity(), RefreshChat, new IntentFilter("RefreshChat"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        appSetting.SetTempInChat(0);
        getActivity().unregisterReceiver(RefreshChat);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Another instance may have replaced the statics, so they are cleared only while they
        // still point to this activity.
        if (activityContext == getActivity()) {
            list_chat = null;
            messageChatBinder = null;
            activityContext = null;
        }
    }
}
