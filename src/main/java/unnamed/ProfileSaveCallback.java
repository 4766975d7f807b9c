/*
 * Handles the reply to a request started from a GradeSelectionDialog, carrying the stage, grade,
 * field and education values chosen there. On a successful HTTP reply those four values are stored
 * in the shared preferences, a success message is shown, the dialog's sectionHost is told and the
 * dialog may be dismissed. On an unsuccessful reply the error body is parsed as LoginSmsRes to
 * choose an error message. A call failure just makes the dialog cancelable and dismisses it.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import android.content.SharedPreferences;
import android.graphics.Color;

import ir.privitra.app.model.res.LoginSmsRes;

import java.util.Objects;

public final class ProfileSaveCallback extends BaseCallback
{
	public final GradeSelectionDialog host;
	public final int studentEdu;
	public final int userStage;
	public final int userGrade;
	public final int schoolField;

	public ProfileSaveCallback(GradeSelectionDialog dialog, String requestId, ErrorPolicy errorPolicy,
							   int studentEdu, int userStage, int userGrade, int schoolField)
	{
		// requestId must not be null; a null value throws at construction.
		super(Objects.requireNonNull(requestId), errorPolicy, true);
		this.host = dialog;
		this.studentEdu = studentEdu;
		this.userStage = userStage;
		this.userGrade = userGrade;
		this.schoolField = schoolField;
	}

	@Override
	public final void onFailure(Call call, Throwable throwable) {
		this.host.setCancelable(true);
		this.host.dismiss();
	}

	@Override
	public final void onResponse(Call call, Response bodyWrapper) {
		this.host.setCancelable(true);
		// The loading state on the confirm button is cleared for every reply, successful or not.
		ViewUtils.setLoading(this.host.confirmButton, false);
		okhttp3.Response responseMeta = bodyWrapper.raw();

		// The error body is read before the status check but is only parsed on an unsuccessful
		// reply.
		okhttp3.ResponseBody responseBody = bodyWrapper.errorBody();
		if (responseMeta.isSuccessful()) {
			SharedPreferences.Editor localEditor = AppSettings.getPrefs().edit();
			localEditor.putInt("UserStage", this.userStage);
			localEditor.putInt("UserGrade", this.userGrade);
			localEditor.putInt("SchoolField", this.schoolField);
			localEditor.putInt("studentEdu", this.studentEdu);
			localEditor.apply();
			this.host.setCancelable(true);

			AppContainer.showMessage(Color.rgb(0, '\303', 0), 28, "ذخیره شد!", "");
			Updatable completionListener = this.host.sectionHost;

			// Without a sectionHost the dialog stays open even when dismissable is set.
			if (completionListener != null) {
				completionListener.onComplete();
				if (this.host.dismissable)
				{
					this.host.dismiss();
				}

			}

		} else {
			LoginSmsRes loginJson = null;
			if (responseBody != null) {
				try {
					// A body that cannot be read or parsed is logged and leaves loginJson null,
					// which leads to the generic message.
					loginJson = new com.google.gson.Gson().fromJson(responseBody.string(), LoginSmsRes.class);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			// Unsuccessful codes other than 422 show no message.
			if (responseMeta.code() == 422) {
				if (loginJson != null && "Input Parameters Are Invalid.".equals(loginJson.getError()))
				{
					AppContainer.showMessage(Color.RED, 28, "مشکلی وجود دارد!",
							"به پشتیبانی اطلاع دهید!");
				} else {
					AppContainer.showMessage(Color.RED, 28, "خطایی رخ داد!",
							"به پشتیبانی اطلاع دهید!");
				}
			}
		}

	}
}
