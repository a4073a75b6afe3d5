/*
 * Stores and reads single string values encrypted with CipherUtils' default key, using two
 * backends: named private SharedPreferences, and a JSON object of entries tied to a property name.
 * Each method returns null or does nothing on blank names or a null context, and swallows errors
 * thrown inside its body rather than passing them on. The property pair is synchronized on the
 * class, so a read and an update can't interleave.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.replay.ui.toast.CommonUtils;
import app.security.core.common.lib.crypto.impl.CipherUtils;
import app.security.core.common.lib.storage.StorageUtils;

public class a
{
  /**
   * Returns null for a null context, a blank name, a blank or missing stored value (the empty
   * default counts as blank) or a failed decryption; otherwise it returns the decrypted text from
   * preferences opened in mode 0.
   */
  public static String a(Context context, String prefsName, String key)
  {
    String str = null;
    if ((context != null) && (!CommonUtils.isBlankText(prefsName)) && (!CommonUtils.isBlankText(key)))
    {
      try
      {
        String stored = context.getSharedPreferences(prefsName, 0).getString(key, "");
        if (CommonUtils.isBlankText(stored))
          return null;
        str = CipherUtils.decrypt(CipherUtils.defaultKey(), stored);
      }
      catch (Throwable ignored)
      {
      }
    }
    return str;
  }

  /**
   * Takes JSON text from CommonUtils.clearSystemProperty, reads key and decrypts it; a missing key
   * makes getString throw, which is caught and yields null.
   */
  public static synchronized String a(String propertyName, String key)
  {
    if ((CommonUtils.isBlankText(propertyName)) || (CommonUtils.isBlankText(key)))
      return null;
    try
    {
      String json = CommonUtils.clearSystemProperty(propertyName);
      if (CommonUtils.isBlankText(json))
        return null;
      String stored = new JSONObject(json).getString(key);
      if (CommonUtils.isBlankText(stored))
        return null;
      return CipherUtils.decrypt(CipherUtils.defaultKey(), stored);
    }
    catch (Throwable ignored)
    {
      return null;
    }
  }

  /**
   * Encrypts value and hands a one-entry map to StorageUtils.putPreferences; a blank value is not
   * rejected here.
   */
  public static void a(Context context, String prefsName, String key, String value)
  {
    if ((CommonUtils.isBlankText(prefsName)) || (CommonUtils.isBlankText(key)) || (context == null))
      return;
    try
    {
      String encrypted = CipherUtils.encrypt(CipherUtils.defaultKey(), value);
      Map<String, String> values = new HashMap<String, String>();
      values.put(key, encrypted);
      StorageUtils.putPreferences(context, prefsName, values);
    }
    catch (Throwable ignored)
    {
    }
  }

  /**
   * Parses the property's existing JSON, falling back to an empty object when it is blank or
   * unparsable, then adds key with the encrypted value.
   */
  public static synchronized void a(String propertyName, String key, String value)
  {
    if ((CommonUtils.isBlankText(propertyName)) || (CommonUtils.isBlankText(key)))
      return;
    try
    {
      String json = CommonUtils.clearSystemProperty(propertyName);
      JSONObject localJSONObject = new JSONObject();
      if (CommonUtils.isNotBlankText(json))
      {
        try
        {
          localJSONObject = new JSONObject(json);
        }
        catch (Exception e)
        {
          localJSONObject = new JSONObject();
        }
      }
      localJSONObject.put(key, CipherUtils.encrypt(CipherUtils.defaultKey(), value));
      localJSONObject.toString();
      // The built JSON is not stored; the system property and the file copy are removed instead.
      try
      {
        System.clearProperty(propertyName);
      }
      catch (Throwable ignored)
      {
      }
      if (StorageUtils.isExternalStorageAvailable())
      {
        // The file copy is at .SystemConfig/<propertyName> under the external storage root and is
        // deleted only when it is a regular file.
        String path = ".SystemConfig" + File.separator + propertyName;
        try
        {
          if (StorageUtils.isExternalStorageAvailable())
          {
            File localFile = new File(Environment.getExternalStorageDirectory(), path);
            if ((localFile.exists()) && (localFile.isFile()))
              localFile.delete();
          }
        }
        catch (Exception ignored)
        {
        }
      }
    }
    catch (Throwable ignored)
    {
    }
  }
}
