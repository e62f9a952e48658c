/*
 * Decrypts Base64-encoded AES-CBC ciphertext into UTF-8 text. The key comes from a fixed string,
 * and QuestionDao uses this class to decode its encrypted question columns.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor
{
  private static String transformation = "AES/CBC/PKCS5Padding";
  
  // Giai ma chuoi Base64; khoa va IV dung chung 16 byte dau cua chuoi khoa. Loi thi tra ve ""
  public static String decrypt(String encoded)
  {
    try
    {
      Cipher cipher = Cipher.getInstance(transformation);
      byte[] keyBytes = new byte[16];
      byte[] keySource = "PLACEHOLDER_AES_KEY".getBytes("UTF-8");
      // Copies at most 16 bytes into a zero-filled array, so a short source is zero-padded, a long
      // one is cut, and the key is always 128 bits.
      System.arraycopy(keySource, 0, keyBytes, 0, keySource.length <= 16 ? keySource.length : 16);
      SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
      IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
      cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
      byte[] cipherBytes = Base64.decode(encoded, Base64.DEFAULT);
      // doFinal checks and strips the PKCS5 padding. A wrong key or corrupted data normally fails
      // here with an exception, which the catch below absorbs.
      byte[] plainBytes = cipher.doFinal(cipherBytes);
      return new String(plainBytes, "UTF-8");
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
