/*
 * Binds a list of stored message requests to list rows, each showing a title built from the
 * request's code and payload, a status label and color, and buttons to show, delete, print and
 * send that request. getView reads the item at the row position from messageRequest and wires each
 * button to act on that position. Delete confirms through PromptDialog, removes the row from the
 * local MessageRequest store and asks RequestsActivity to refill. Send turns the request into JSON
 * and hands it to RequestOperatins with the delegate. RequestOperation, RequestDes and ShowMessage
 * work from a code and raw strings rather than a row, opening an account card screen or a message
 * dialog.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.AccountRequest;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.print.GeneratePDF;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;
import ir.lorvavio.parsian.view.parsian.AccountCardActivity;
import ir.lorvavio.parsian.view.parsian.PayRecActivity;
import ir.lorvavio.parsian.view.parsian.RequestsActivity;

import java.util.List;

import org.json.JSONObject;

public class MessageRequestBinder extends BaseAdapter {
	List<MessageRequest> messageRequest;
	/**
	 * Starts as the same list reference as messageRequest; resetData points messageRequest back at
	 * it.
	 */
	List<MessageRequest> OrginalmessageRequest;
	Context vContext;
	LayoutInflater inflater;
	/**
	 * Shared field reassigned on every getView call; the click listeners capture position, not
	 * this holder.
	 */
	ViewHolder holder;
	ImageView thumb_image;
	private ResultOperationDeletage delegate;

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public int getCount() {
		// Needs messageRequest set, which only the three-argument constructor does.
		return messageRequest.size();
	}

	public MessageRequestBinder() {

	}

	/**
	 * The context is kept and later cast to RequestsActivity for delete and for showing code 103,
	 * so those actions throw ClassCastException if another Activity is passed.
	 */
	public MessageRequestBinder(Activity context,
			List<MessageRequest> _messageRequest, ResultOperationDeletage _delegate) {
		delegate = _delegate;
		messageRequest = _messageRequest;
		OrginalmessageRequest = _messageRequest;
		vContext = context;
		inflater = (LayoutInflater) vContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Caches a row's child views so a recycled row skips the findViewById lookups.
	 */
	static class ViewHolder {
		TextView txt_Title, txt_status, txt_date;
		Button btn_show, btn_delete, txt_send, btn_print;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View rowView;
		if (convertView == null) {
			rowView = inflater.inflate(R.layout.rowlistmessagerequest, null);
			holder = new ViewHolder();
			holder.txt_Title = (TextView) rowView
					.findViewById(R.id.rlmr_txt_title);
			holder.txt_status = (TextView) rowView
					.findViewById(R.id.rlmr_txt_status);
			holder.btn_show = (Button) rowView.findViewById(R.id.rlmr_btn_show);
			holder.txt_date = (TextView) rowView.findViewById(R.id.rlmr_txt_date);
			holder.btn_delete = (Button) rowView.findViewById(R.id.rlmr_btn_delete);
			holder.txt_send = (Button) rowView.findViewById(R.id.rlmr_btn_send);
			holder.btn_print = (Button) rowView.findViewById(R.id.rlmr_btn_print);
			
			holder.btn_show.setTag(holder);
			holder.btn_delete.setTag(holder);
			holder.txt_send.setTag(holder);
			holder.btn_print.setTag(holder);
			// Lets the else branch recover the cached views when convertView is reused.
			rowView.setTag(holder);
		} else {
			rowView = convertView;
			holder = (ViewHolder) rowView.getTag();
		}

		// Alternates backgrounds by parity, so positions 0 and 2 get background1 and 1 and 3 get
		// background2; it is set on every call because a recycled row may carry the other one.
		if (position % 2 == 0) {
			rowView.setBackgroundDrawable(rowView.getResources().getDrawable(
					R.drawable.lists_row_background1));
		} else {
			rowView.setBackgroundDrawable(rowView.getResources().getDrawable(
					R.drawable.lists_row_background2));
		}
		// Title is the code title, a space, then GetTitle; for status 'A' the server ID follows a
		// hyphen, so code 101 named Ali with server ID 57 reads "<code title> Ali-57".
		holder.txt_Title.setText(GlobalUtils.getTitleRequestCode(messageRequest
				.get(position).getCode()) + " " + GetTitle(messageRequest.get(position)));
		if (messageRequest.get(position).getStatus() == 'A') {
			holder.txt_Title.setText(holder.txt_Title.getText() + "-"
					+ messageRequest.get(position).getServerID());
		}
		holder.txt_date.setText(messageRequest.get(position).getLastAccessDate());
		holder.txt_status.setBackgroundColor(GetBackColor(messageRequest
				.get(position).getStatus()));
		holder.txt_status
				.setText(GetTextstatus(messageRequest.get(position).getStatus()));
		// A request with status 'A' has no send button.
		if (messageRequest.get(position).getStatus() == 'A') {
			holder.txt_send.setVisibility(View.GONE);
		} else {
			// recycled rows may still have the button hidden
			holder.txt_send.setVisibility(View.VISIBLE);
		}

		// Listeners are replaced on every call so a recycled row acts on its new position rather
		// than the one it was first built for.
		holder.btn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				PromptDialog
						.With(vContext)
						.promptAlertDialog(
								vContext.getString(R.string.txt_warning),
								v.getContext().getString(
										R.string.msg_suredelete),
								2,
								1,
								new PromptDialog.setOnDialogAlertResult() {

									@Override
									public void onResultYES() {
										// Opens a fresh store connection, deletes by the request's
										// ID and closes it before Fillata reloads the list.
										MessageRequest msg = new MessageRequest(
												vContext);
										msg.open();
										msg.deleteRequest(messageRequest.get(
												position).getID());
										msg.close();
										((RequestsActivity) vContext)
												.Fillata();
									}

									@Override
									public void onResultNO() {
									}

									@Override
									public void onResultOK() {
									
									}
								});

			}
		});
		holder.btn_print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Printing exists only for codes 102 and 105; other codes get a short toast
				// instead.
				if(messageRequest.get(position).getCode() == 102 ||
						messageRequest.get(position).getCode() == 105)
				{
				new GeneratePDF(vContext).GeneratePay(messageRequest.get(
						position).getID());
				}else
				{
					MyToast.makeText(vContext, "برای این نوع درخواست چاپ تعریف نشده است", MyToast.LENGTH_SHORT);
				}
			}});

		holder.btn_show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dispatches on the code: 101 goes to NewCustomer on RequestsActivity.thisreq, 102
				// and 105 open PayRecActivity with Type and RequestID extras, 103 goes to
				// NewGeoCustomer, and any other code does nothing.
				if (messageRequest.get(position).getCode() == 101) {
					RequestsActivity.thisreq.NewCustomer(
							101,
							messageRequest.get(position), vContext, true);
				} else if (messageRequest.get(position).getCode() == 102) {
					Intent Frm = new Intent(v.getContext(), PayRecActivity.class);
					Frm.putExtra("Type", 102);
					Frm.putExtra("RequestID", messageRequest.get(position).getID());
					v.getContext().startActivity(Frm);
				} else if (messageRequest.get(position).getCode() == 105) {
					Intent Frm = new Intent(v.getContext(), PayRecActivity.class);
					Frm.putExtra("Type", 105);
					Frm.putExtra("RequestID", messageRequest.get(position).getID());
					v.getContext().startActivity(Frm);
				} else if (messageRequest.get(position).getCode() == 103) {
					((RequestsActivity) vContext).NewGeoCustomer("",
							messageRequest.get(position), RequestsActivity.thisreq);
				}

			}
		});

		holder.txt_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppSetting setting = new AppSetting(vContext);
				RequestOperatins request;
				JSONObject js = new JSONObject();
				// Replaces the empty JSONObject made on the line above.
				js = messageRequest.get(position).JSONMEssage();
				// Posts the JSON to the send URL from AppSetting along with the constants 1 and
				// 1205 and the request ID; the result is reported through delegate, not here.
				request = new RequestOperatins(delegate, js.toString(), 1,
						setting.getSendMessageRequest_URL(), vContext,
						1205,
						messageRequest.get(position).getID());
				request.execute("");

			}
		});

		return rowView;
	}

	/**
	 * Code 101 reads "Name" from the decompressed request JSON; 102 and 105 give an empty string;
	 * 103 reads "HCode" and looks up that account's name; any other code gets a fixed fallback
	 * text. For 101 and 103, any exception while decompressing, parsing or looking up returns a
	 * per-code fallback text instead.
	 */
	public String GetTitle(MessageRequest msg) {
		JSONObject out = new JSONObject();
		if (msg.getCode() == 101) {
			try {
				out = new JSONObject(Compressing.decompress(msg.getRequest()));
				return out.getString("Name");
			} catch (Exception e) {
				e.printStackTrace();
				return "مشتری جدید";
			}
		} else if (msg.getCode() == 102) {
			return "";
		} else if (msg.getCode() == 105) {
			return "";
		} else if (msg.getCode() == 103) {
			try {
				out = new JSONObject(Compressing.decompress(msg.getRequest()));
				Hesab hesab = new Hesab(vContext);
				hesab.open();
				// The finally closes hesab even when the lookup throws; the exception then reaches
				// the outer catch and the fallback is returned.
				try {
					String str = hesab.GetHesabByHCode(out.getString("HCode")).getHesabName();
					return str;
				} finally {
					hesab.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return "مختصات مشتری";
			}
		}
		return "پشتیبای نمی شود";

	}

	/**
	 * Both fields start as the same reference, so this only undoes a later reassignment of
	 * messageRequest.
	 */
	public void resetData() {
		messageRequest = OrginalmessageRequest;
	}

	/**
	 * Any status other than 'A', 'B' or 'C' keeps the unknown text.
	 */
	public String GetTextstatus(char st) {
		String s = vContext.getString(R.string.txt_unknown);
		switch (st) {
		case 'A':
			s = vContext.getString(R.string.txt_sended);
			break;
		case 'B':
			s = vContext.getString(R.string.txt_nosended);
			break;
		case 'C':
			s = vContext.getString(R.string.txt_noresponsed);
			break;
		}
		return s;
	}

	/**
	 * Uses the application context rather than vContext; 'B' gives yellow, and any status other
	 * than 'A', 'B' or 'C' stays white.
	 */
	public int GetBackColor(char st) {
		int color = LorvaVioApplication.getContext().getResources()
				.getColor(R.color.White);
		switch (st) {
		case 'A':
			color = LorvaVioApplication.getContext().getResources()
					.getColor(R.color.green);
			break;
		case 'B':
			color = LorvaVioApplication.getContext().getResources()
					.getColor(R.color.yellow);
			break;
		case 'C':
			color = LorvaVioApplication.getContext().getResources()
					.getColor(R.color.Pink);
			break;
		}
		return color;
	}

	/**
	 * For the account card code, parses DataRequest into its three account codes, joins them with
	 * HCodeConnector and looks up that account's name; the two message codes give fixed strings;
	 * any other code returns null.
	 */
	public String RequestDes(int ACode, String DataRequest, Context vcontext) {
		String str = null;
		switch (ACode) {
		case GlobalUtils.Code_AccountCard:
			Hesab hesab = new Hesab(vcontext);
			hesab.open();
			// Replaced by the parsed request two lines below.
			AccountRequest accRequest = new AccountRequest();
			int[] int_array = new int[3];

			accRequest = AccountCard.GetAccountRequest(DataRequest);
			int_array[0] = accRequest.KolCode;
			int_array[1] = accRequest.MoeenCode;
			int_array[2] = accRequest.TafsiliCode;
			str = hesab.GetHesabByHCode(Hesab.HCodeConnector(int_array))
					.getHesabName();
			hesab.close();

			break;
		case  GlobalUtils.Code_CompanySendMSG:
			str = vcontext.getString(R.string.msg_sendbymanager);
			break;
		case  GlobalUtils.Code_SupportSendMSG:
			str = vcontext.getString(R.string.msg_sendedbysupport);
			break;
		}
		return str;
	}

	/**
	 * For the account card code, stores the answer from DataResponse and opens AccountCardActivity
	 * with the joined HCode and Code 110. For the two message codes, shows a dialog titled by
	 * RequestDes with DataRequest as the message title and DataResponse as its body. Other codes
	 * do nothing.
	 */
	public void RequestOperation(int tType, int ACode, String DataResponse,
			String DataRequest, Context vcontext, char Status,String ReceiveDate) {
		if (ACode == GlobalUtils.Code_AccountCard) {
			Intent in = new Intent(vcontext, AccountCardActivity.class);
			new AccountCard(vcontext).GetAnswerAccountCardFromJSON(DataResponse);
			AccountRequest accRequest = new AccountRequest();
			int[] int_array = new int[3];

			accRequest = AccountCard.GetAccountRequest(DataRequest);
			int_array[0] = accRequest.KolCode;
			int_array[1] = accRequest.MoeenCode;
			int_array[2] = accRequest.TafsiliCode;
			in.putExtra("HCode", Hesab.HCodeConnector(int_array));
			in.putExtra("Code", 110);

			vcontext.startActivity(in);
		}

		if (ACode == GlobalUtils.Code_SupportSendMSG || ACode == GlobalUtils.Code_CompanySendMSG) {
			ShowMessage(
					RequestDes(ACode, DataRequest, vcontext),
					DataRequest, DataResponse,ReceiveDate,
					vcontext);
		}
	}

	public void ShowMessage(String Title, String MessageTitle, String Message,String MsgDate,
			Context context) {
		// Back press and outside touches are disabled below, so only the close button dismisses
		// the dialog.
		final Dialog dialog = new Dialog(context, R.style.Dialog);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.dialog_seemessage);

		dialog.setTitle(Title);

		TextView txttitle = (TextView) dialog.findViewById(R.id.message_txt_title);
		TextView txttext = (TextView) dialog.findViewById(R.id.message_txt_text);
		TextView txtdate = (TextView) dialog.findViewById(R.id.message_txt_date);

		txttitle.setText(MessageTitle);
		txttext.setText(Message);
		txtdate.setText(MsgDate);

		Button dialogButton = (Button) dialog.findViewById(R.id.message_btn_close);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}
}
