package com.garnetix.service.impl;

import com.garnetix.scheduler.GarnetixScheduler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

import org.jboss.logging.Logger;

/**
 * AES cipher for the licence expiration date kept in the configuration file: encrypt gives the
 * Base64 text that is stored, decrypt turns stored text back into the date.
 */
public class AdvancedEncryptionStandard {

	static Logger logger = Logger.getLogger(AdvancedEncryptionStandard.class);

	/**
	 * The key of this installation: made at random on first use and kept beside the licence date in
	 * the configuration folder, so no key ships with the program.
	 */
	private static final String ENCRYPTION_KEY_FILE = "garnetix.key";

	/**
	 * Read once, when the class is loaded. The logger declared above is already set by then, which
	 * readInstallationKey needs when it reports a failure.
	 */
	public static final byte[] encryptionKey = readInstallationKey();

	private static final String ALGORITHM = "AES";

	private final byte[] key;

	public AdvancedEncryptionStandard(byte[] key) {
		// The key is copied, so later changes to the caller's array do not alter it. A null key is
		// kept as null.
		this.key = key == null ? null : key.clone();
	}

	/**
	 * Encrypts the text and returns the cipher bytes as Base64.
	 */
	public String encrypt(String plainText) throws GeneralSecurityException {
		// "AES" alone uses the provider's default mode and padding, so decrypt must use the same
		// transformation name.
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
		byte[] cipherBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(cipherBytes);
	}

	/**
	 * Decrypts Base64 text made by encrypt with the same key. A value that is missing or empty, not Base64
	 * or not made with this key throws IllegalBlockSizeException.
	 */
	public String decrypt(String encryptedText) throws GeneralSecurityException {
		// The missing key is checked first, so it is reported before any problem with the input.
		if (key == null) {
			throw new IllegalBlockSizeException("no encryption key is configured ("
					+ ENCRYPTION_KEY_FILE + ")");
		}
		if (encryptedText == null || encryptedText.trim().isEmpty()) {
			throw new IllegalBlockSizeException("no encrypted value");
		}
		byte[] cipherBytes;
		try {
			// The trimmed text is decoded, so a stored value with a trailing newline still
			// decodes.
			cipherBytes = Base64.getDecoder().decode(encryptedText.trim());
		} catch (IllegalArgumentException ex) {
			throw new IllegalBlockSizeException("the value is not Base64: " + ex.getMessage());
		}
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, getSecretKey());
		try {
			return new String(cipher.doFinal(cipherBytes), StandardCharsets.UTF_8);
		} catch (BadPaddingException ex) {
			throw new IllegalBlockSizeException("the value was not encrypted with this key");
		}
	}

	private SecretKeySpec getSecretKey() {
		if (key == null) {
			throw new IllegalStateException("no encryption key is configured (" + ENCRYPTION_KEY_FILE + ")");
		}
		return new SecretKeySpec(key, ALGORITHM);
	}

	private static byte[] readInstallationKey() {
		Path keyFile = Paths.get(GarnetixScheduler.CONFIG_PATH, ENCRYPTION_KEY_FILE);
		try {
			if (!Files.exists(keyFile)) {
				// 16 random bytes make an AES-128 key, stored as 24 Base64 characters.
				byte[] newKey = new byte[16];
				new SecureRandom().nextBytes(newKey);
				// Does nothing when the folder already exists.
				Files.createDirectories(keyFile.getParent());
				Files.write(keyFile, Base64.getEncoder().encode(newKey));
			}
			// A decoded key of a length other than 16, 24 or 32 bytes is accepted here, but
			// cipher.init then rejects it.
			return Base64.getDecoder().decode(new String(Files.readAllBytes(keyFile), StandardCharsets.US_ASCII).trim());
		} catch (IOException | IllegalArgumentException ex) {
			logger.error("the installation key " + keyFile + " could not be read or made", ex);
			// A failure here yields a null key instead of breaking class loading. encrypt then
			// throws IllegalStateException and decrypt throws IllegalBlockSizeException.
			return null;
		}
	}

}
