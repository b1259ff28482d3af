/*
 * Base reply from the mPOS application after a transaction: status, authorization, lot, reference,
 * total amount and an optional TransactionCode. It is rebuilt either from an encrypted string
 * through the String constructor or from a Parcel. PaymentResponse extends it and calls toJSON,
 * fromJSON, writeToParcel and readFromParcel here first. The field order in these methods
 * therefore fixes the layout the subclass depends on.
 */
package com.belnono.mpos.integration.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnono.mpos.integration.MPosException;
import com.belnono.mpos.integration.enums.TransactionStatus;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mensaje base de una transacción de respuesta de la transacción de la aplicación mPOS a la apliación Caller.
 * 
 */
public class TransactionResponse extends MPosObject implements Parcelable {
    // ~ Instance fields
    // -------------------------------------------------------------------------------------

    private TransactionStatus status;
    private String authorization;
    private String lot;
    private String reference;
    private BigDecimal totalAmount;
    private TransactionCode transactionCode;

    // ~ Constructors
    // --------------------------------------------------------------------------------------

    public TransactionResponse() {
        super();
        // Only the no-argument constructor sets totalAmount to zero; the other two take it from
        // JSON or Parcel data.
        totalAmount = BigDecimal.ZERO;
    }

    public TransactionResponse(String encrypt) throws MPosException {
        super(encrypt);
    }

    /**
     * readFromParcel is overridable, so this call dispatches to a subclass override if one exists.
     * PaymentResponse's own Parcel constructor calls super() instead and reads the data once.
     */
    public TransactionResponse(Parcel in) {
        super();
        readFromParcel(in);
    }

    // ~ Methods (Setters/Getters)
    // -------------------------------------------------------------------------------------

    /**
     * @return Código de autorización, mapeado por entidad financiera como principal criterio de relación de la transacción.
     */
    public String getAuthorization() {
        return authorization;
    }

    /**
     * @param autorizacion Autorización de la transacción al ser procesada en la plataforma.
     */
    public void setAuthorization(String autorizacion) {
        this.authorization = autorizacion;
    }

    /**
     * @return Lote de la sesión de la aplicación mPOS para identificar la transacción generada.
     */
    public String getLot() {
        return lot;
    }

    /**
     * @param lote Lote de la sesión de la aplicación mPOS para identificar la transacción generada.
     */
    public void setLot(String lote) {
        this.lot = lote;
    }

    /**
     * @return Referencia de la transacción enviado en el modelo de petición.
     */
    public String getReference() {
        return reference;
    }

    /**
     * @param referencia Referencia o ticket enviado en la petición.
     */
    public void setReference(String referencia) {
        this.reference = referencia;
    }

    /**
     * @return El monto total de la transacción pagado.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * @param montoTotal Monto de la transacción
     */
    public void setTotalAmount(BigDecimal montoTotal) {
        this.totalAmount = montoTotal;
    }

    /**
     * @return Código devuelto por la plataforma de recepción de transacción y trabaja en base de los catálogos de la aplicación mPOS.
     */
    public TransactionCode getTransactionCode() {
        return transactionCode;
    }

    /**
     * @param codeTransaction Código de transacción
     */
    public void setTransactionCode(TransactionCode codeTransaction) {
        this.transactionCode = codeTransaction;
    }

    /**
     * @return Estatus de la transacción de acuerdo al modelo de stutus
     */
    public TransactionStatus getStatus() {
        return status;
    }

    /**
     * @param status Status de la transacción una transacción
     */
    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("authorization", this.authorization);
        json.put("lot", this.lot);
        json.put("reference", this.reference);
        // totalAmount is stored as a BigDecimal number, not as a string as in PaymentRequest.
        // fromJSON reads it back through optString and the BigDecimal constructor.
        json.put("totalAmount", this.totalAmount);
        // A null status is written as TransactionStatus.UNKNOWN's value, so the status key is
        // always present.
        json.put("status", status != null ? status.getValue() : TransactionStatus.UNKNOWN.getValue());

        // The key is left out when there is no code, and fromJSON turns that back into a null
        // transactionCode.
        if (transactionCode != null)
            json.put("transactionCode", this.transactionCode.toJSON());

        return json;
    }

    @Override
    public void fromJSON(JSONObject json) {
        authorization = json.optString("authorization");
        lot = json.optString("lot");
        reference = json.optString("reference");
        // A missing totalAmount becomes zero rather than null.
        totalAmount = new BigDecimal(json.optString("totalAmount", "0"));
        status = TransactionStatus.valueOf(json.optInt("status"));

        // getString throws when transactionCode is absent, and a malformed nested object also
        // throws. Both land in the catch and leave transactionCode null, so a missing code never
        // fails decoding.
        try {
            transactionCode = new TransactionCode();
            transactionCode.fromJSON(new JSONObject(json.getString("transactionCode")));
        } catch (Exception e) {
            transactionCode = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // ~ Methods (interfaces)
    // ------------------------------------------------------------------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorization);
        dest.writeString(lot);
        dest.writeString(reference);
        // A null total is written as "0", so readFromParcel can always build a BigDecimal from the
        // string.
        dest.writeString(totalAmount != null ? totalAmount.toPlainString() : "0");
        dest.writeInt(status != null ? status.getValue() : TransactionStatus.UNKNOWN.getValue());
        dest.writeParcelable(transactionCode, flags);
    }

    /**
     * Must read in exactly the order writeToParcel writes: authorization, lot, reference, total,
     * status, transactionCode.
     */
    public void readFromParcel(Parcel in) {
        this.authorization = in.readString();
        this.lot = in.readString();
        this.reference = in.readString();
        this.totalAmount = new BigDecimal(in.readString());
        this.status = TransactionStatus.valueOf(in.readInt());
        // The class loader given here is used to find TransactionCode's CREATOR for the nested
        // object; a code written as null reads back as null.
        this.transactionCode = in.readParcelable(TransactionCode.class.getClassLoader());
    }

    public static final Parcelable.Creator<TransactionResponse> CREATOR = new Parcelable.Creator<TransactionResponse>() {
        public TransactionResponse createFromParcel(Parcel in) {
            return new TransactionResponse(in);
        }

        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };

}
