/*
 * Body for verifying a one-time login code. It holds the user id, the phone country code and
 * number, the code itself and the device description, all set by the caller before the
 * verification POST.
 */
package app.user.model;

import com.app.farmaciasdelahorro.model.DeviceInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpVerifyRequest implements Serializable {

	@Expose
	@SerializedName("userId")
	private String userId;

	@Expose
	@SerializedName("countryCode")
	private String countryCode;

	@Expose
	@SerializedName("mobileNumber")
	private String mobileNumber;

	@Expose
	@SerializedName("otp")
	private String otp;

	/**
	 * The fully qualified type names the same class as the imported DeviceInfo that setUserDevice
	 * accepts.
	 */
	@Expose
	@SerializedName("userDevice")
	private com.app.farmaciasdelahorro.model.DeviceInfo userDevice;

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public void setUserDevice(DeviceInfo deviceInfo) {
		this.userDevice = deviceInfo;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
