/*
 * A lazily created singleton, built on first access to InstanceHolder.instance, that writes string
 * values into one private SharedPreferences file obtained from the SDK's context.
 */
package app.docview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bokecc.sskt.base.util.CCInteractSDK;

public class PreferenceStore {

	private static final String STATISTICS_SAVE_FILE_NAME = "com_bokecc_sskt_base_sp";
	public SharedPreferences mSharedPreferences;

	private PreferenceStore() {
		Context context = CCInteractSDK.getInstance().getContext();
		// Throwing here fails the holder's class initialization, so the SDK must have a context
		// before the first access.
		if (context == null) {
			throw new NullPointerException();
		}

		mSharedPreferences = context.getSharedPreferences(
				STATISTICS_SAVE_FILE_NAME,
				Context.MODE_PRIVATE);
	}

	public void put(String key, String value) {
		// Null or empty keys are ignored.
		if (TextUtils.isEmpty(key)) {
			return;
		}
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(key, value);
		// apply writes asynchronously and reports no failure to the caller.
		editor.apply();
	}

	public static final class InstanceHolder {
		public static final PreferenceStore instance = new PreferenceStore();
	}
}
