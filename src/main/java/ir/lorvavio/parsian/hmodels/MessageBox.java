package ir.lorvavio.parsian.hmodels;

public class MessageBox {

	public int ID;
	public String SenderName;
	public int SenderID;
	public char SenderType;
	public String SenderDate;
	public String Subject;
	public String Message;
	public int ReplayTo;
	public int DataID;
	/**
	 * Status is a single char while MStatus is an int; this class gives neither value any meaning.
	 */
	public char Status;
	public int MStatus;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getSenderName() {
		return SenderName;
	}

	public void setSenderName(String senderName) {
		SenderName = senderName;
	}

	public int getSenderID() {
		return SenderID;
	}

	public void setSenderID(int senderID) {
		SenderID = senderID;
	}

	public char getSenderType() {
		return SenderType;
	}

	public void setSenderType(char senderType) {
		SenderType = senderType;
	}

	public String getSenderDate() {
		return SenderDate;
	}

	public void setSenderDate(String senderDate) {
		SenderDate = senderDate;
	}

	public String getSubject() {
		return Subject;
	}

	public void setSubject(String subject) {
		Subject = subject;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public int getReplayTo() {
		return ReplayTo;
	}

	public void setReplayTo(int replayTo) {
		ReplayTo = replayTo;
	}

	public int getDataID() {
		return DataID;
	}

	public void setDataID(int dataID) {
		DataID = dataID;
	}

	public char getStatus() {
		return Status;
	}

	public void setStatus(char status) {
		Status = status;
	}

	public int getMStatus() {
		return MStatus;
	}

	public void setMStatus(int mStatus) {
		MStatus = mStatus;
	}

}
