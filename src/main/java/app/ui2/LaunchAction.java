/*
 * Starts saving a campaign's bank, contact and tax profile when run. a() sets loading to true,
 * clears the previous error, builds a BankProfileSaver from the application, the campaign id and
 * the shared state holders, and hands it to W5.x_2.w together with the stored scope. The saver
 * receives the same loading, error, pendingState and successMessage holders that this action
 * keeps, and a() returns y5.p_2.a as soon as the saver has been handed over.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class LaunchAction implements M5.a_2 {
  public final kotlinx.coroutines.CoroutineScope scope;
  public final v0.V_2 loading;
  public final v0.V_2 error;
  public final M131Application application;
  public final String campaignId;
  public final v0.V_2 holderName;
  public final v0.V_2 bankName;
  public final v0.V_2 swiftCode;
  public final v0.V_2 iban;
  public final v0.V_2 currency;
  public final v0.V_2 message;
  public final v0.V_2 saving;
  public final v0.V_2 note;
  public final v0.V_2 contactEmail;
  public final v0.V_2 contactPhone;
  public final v0.V_2 street;
  public final v0.V_2 city;
  public final v0.V_2 postalCode;
  public final v0.V_2 country;
  public final v0.V_2 vatNumber;
  public final v0.V_2 taxNumber;
  public final v0.V_2 pendingState;
  public final M5.a_2 onSaved;
  public final v0.V_2 successMessage;
  /**
   * Passed to the saver between loading and error; a() itself neither reads nor writes it.
   */
  public final v0.V_2 launchFlag;

  public LaunchAction(kotlinx.coroutines.CoroutineScope scope, v0.V_2 loading, v0.V_2 error, M131Application application, String campaignId, v0.V_2 holderName, v0.V_2 bankName, v0.V_2 swiftCode, v0.V_2 iban, v0.V_2 currency, v0.V_2 message, v0.V_2 saving, v0.V_2 note, v0.V_2 contactEmail, v0.V_2 contactPhone, v0.V_2 street, v0.V_2 city, v0.V_2 postalCode, v0.V_2 country, v0.V_2 vatNumber, v0.V_2 taxNumber, v0.V_2 pendingState, M5.a_2 onSaved, v0.V_2 successMessage, v0.V_2 launchFlag) {
    this.scope = scope;
    this.loading = loading;
    this.error = error;
    this.application = application;
    this.campaignId = campaignId;
    this.holderName = holderName;
    this.bankName = bankName;
    this.swiftCode = swiftCode;
    this.iban = iban;
    this.currency = currency;
    this.message = message;
    this.saving = saving;
    this.note = note;
    this.contactEmail = contactEmail;
    this.contactPhone = contactPhone;
    this.street = street;
    this.city = city;
    this.postalCode = postalCode;
    this.country = country;
    this.vatNumber = vatNumber;
    this.taxNumber = taxNumber;
    this.pendingState = pendingState;
    this.onSaved = onSaved;
    this.successMessage = successMessage;
    this.launchFlag = launchFlag;
  }

  @Override
  public final Object a() {
    // These two writes happen before the saver is created, so loading is already true and the old
    // error already null by the time W5.x_2.w receives the saver.
    v0.V_2 state = this.loading;
    state.setValue(Boolean.TRUE);
    state = this.error;
    state.setValue(null);

    kotlinx.coroutines.CoroutineScope launchScope = this.scope;
    // Arguments follow BankProfileSaver's positional order, with scope, loading and error placed
    // after onSaved and successMessage and a trailing null; most are the same holder type, so a
    // swap would still compile but route values to the wrong field.
    BankProfileSaver saver = new BankProfileSaver(this.application, this.campaignId, this.holderName, this.bankName, this.swiftCode, this.iban, this.currency, this.message, this.saving, this.note, this.contactEmail, this.contactPhone, this.street, this.city, this.postalCode, this.country, this.vatNumber, this.taxNumber, this.pendingState, this.onSaved, this.successMessage, this.scope, this.loading, this.launchFlag, this.error, null);
    W5.x_2.w(launchScope, null, null, saver, 3);

    return y5.p_2.a;
  }
}
