/*
 * Adapts a list of MessageChat values to list rows, each showing the sender name and the message
 * text. getView reuses recycled rows through a ViewHolder kept in the view tag and picks the text
 * background by sender type. getCount follows the current list, which resetData points back at the
 * list given to the constructor.
 */
package ir.lorvavio.parsian.hmodels;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lorvavio.parsian.R;

import java.util.List;

public class MessageChatBinder extends BaseAdapter {

	LayoutInflater inflater;
	List<MessageChat> messageChat;
	List<MessageChat> OrginalmessageChat;
	ViewHolder holder;
	ImageView thumb_image;

	public MessageChatBinder() {
	}

	/**
	 * Both list fields start as the same reference, so later changes to that list show through
	 * either one.
	 */
	public MessageChatBinder(Activity activity, List<MessageChat> mchat) {

		super();

		this.messageChat = mchat;
		OrginalmessageChat = mchat;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {

		return messageChat.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rowlistchat, null);

			holder = new ViewHolder();

			holder.txt_sender = (TextView) convertView
					.findViewById(R.id.rlc_txt_sender);
			holder.txt_text = (TextView) convertView
					.findViewById(R.id.rlc_txt_text);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		int mType = messageChat.get(position).getSenderType();

		// Sender types 2 and 3 get the first background on the text view and every other type gets
		// the second; for example, type 1 gets lists_row_background2.
		if (mType == 2 || mType == 3) {
			holder.txt_text
					.setBackgroundDrawable(convertView.getResources()
							.getDrawable(
									R.drawable.lists_row_background1));
		}
		else
		{
			holder.txt_text.setBackgroundDrawable(convertView.getResources()
					.getDrawable(R.drawable.lists_row_background2));
		}

		holder.txt_sender.setText(messageChat.get(position).getSenderName());
		holder.txt_text.setText(messageChat.get(position).getData());

		return convertView;
	}

	public void resetData() {
		messageChat = OrginalmessageChat;
	}

	static class ViewHolder {

		TextView txt_sender;
		TextView txt_text;
	}
}
