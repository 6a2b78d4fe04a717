/*
 * Value object describing one key by its Tink KeyStatus, int id, type string and prefix string.
 * Equality, hashing and the readable form are all built from these four fields.
 */
package keyset;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

public final class KeyInfo {
  
  public final KeyStatus status;
  public final int keyId;
  public final String keyType;
  public final String keyPrefix;

  public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
    this.status = status;
    this.keyId = keyId;
    this.keyType = keyType;
    this.keyPrefix = keyPrefix;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof KeyInfo)) {
      return false;
    }
    KeyInfo other = (KeyInfo) object;
    return (this.status == other.status)
        && (this.keyId == other.keyId)
        && this.keyType.equals(other.keyType)
        && this.keyPrefix.equals(other.keyPrefix);
  }

  @Override
  public int hashCode() {
    // Primitives are autoboxed.
    return Objects.hash(status, keyId, keyType, keyPrefix);
  }

  @Override
  public String toString() {
    return "(status="
        + status
        + ", keyId="
        + keyId
        + ", keyType='"
        + keyType
        + "', keyPrefix='"
        + keyPrefix
        + "')";
  }
}
