/*
 * Value holder for a user id, an access token, a refresh token and an optional expiry time, with
 * field-wise equality, a matching hash and a toString that lists all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StoredAuthTokens {
	public final long userId;
	public final String accessToken;
	public final String refreshToken;
	public final Long expiresTime;
	public StoredAuthTokens(long userId, String accessToken, String refreshToken, Long expiresTime) {
		this.userId = userId;
		this.accessToken = accessToken;
		this.refreshToken = refreshToken;
		this.expiresTime = expiresTime;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StoredAuthTokens)) {
			return false;
		} else {
			StoredAuthTokens tokens = (StoredAuthTokens)other;
			// Compares the user id first, then each nullable field with a null-safe check, and
			// returns false at the first mismatch.
			return this.userId != tokens.userId ? false : (!Intrinsics.areEqual(this.accessToken, tokens.accessToken) ? false : (!Intrinsics.areEqual(this.refreshToken, tokens.refreshToken) ? false : Intrinsics.areEqual(this.expiresTime, tokens.expiresTime)));
		}
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 31 and adds the next field's hash, with a null field adding 0;
		// e.g. user id 0 with all other fields null hashes to 0.
		int result = Long.hashCode(this.userId) * 31;
		String text = this.accessToken;
		int accessHash;
		if (text == null) {
			accessHash = 0;
		} else {
			accessHash = text.hashCode();
		}

		result = (result + accessHash) * 31;
		text = this.refreshToken;
		int refreshHash;
		if (text == null) {
			refreshHash = 0;
		} else {
			refreshHash = text.hashCode();
		}

		result = (result + refreshHash) * 31;
		Long expires = this.expiresTime;
		int expiresHash = 0;
		if (expires != null) {
			expiresHash = expires.hashCode();
		}

		return result + expiresHash;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("StoredAuthTokens(userId=").append(this.userId).append(", accessToken=").append(this.accessToken);
		builder.append(", refreshToken=");
		builder.append(this.refreshToken);
		builder.append(", expiresTime=");
		builder.append(this.expiresTime);
		builder.append(")");
		return builder.toString();
	}
}
