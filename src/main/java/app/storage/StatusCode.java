package app.storage;

public class StatusCode {

	/**
	 * Stays "" when only a code is given.
	 */
	private String message = "";
	private int code;

	public StatusCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	public StatusCode(int code, String message) {
		this.code = code;
		this.message = message;
	}

}
