/*
 * Pairs a concrete geofence type with a Gson TypeAdapter that turns it into a JSON object and
 * back. The constructor forwards all seventeen values unchanged to $AutoValue_GeofenceJson, which
 * enforces the non-null id and accountId. write emits a fixed key order and leaves out null
 * optional fields. read gathers values by key into locals, skipping nulls and unknown keys, and
 * builds one instance at the end. GeofenceJson.typeAdapter constructs the adapter from a Gson
 * instance.
 */
package melvalin.android.api.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GeofenceJson extends $AutoValue_GeofenceJson {

  AutoValue_GeofenceJson(
      String name,
      String id,
      String addressLine1,
      String addressLine2,
      String city,
      String state,
      String postalCode,
      double latitude,
      double longitude,
      String accountId,
      String ownership,
      String primaryEmail,
      String alternateEmail1,
      String alternateEmail2,
      String alternateEmail3,
      String alternateEmail4,
      String mapUrl) {
    super(
        name,
        id,
        addressLine1,
        addressLine2,
        city,
        state,
        postalCode,
        latitude,
        longitude,
        accountId,
        ownership,
        primaryEmail,
        alternateEmail1,
        alternateEmail2,
        alternateEmail3,
        alternateEmail4,
        mapUrl);
  }

  /**
   * Keeps no per-call state: its only fields are the final delegate adapters set once in the
   * constructor, one per property.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GeofenceJson> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> addressLine1Adapter;
    private final TypeAdapter<String> addressLine2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<String> postalCodeAdapter;
    private final TypeAdapter<Double> latitudeAdapter;
    private final TypeAdapter<Double> longitudeAdapter;
    private final TypeAdapter<String> accountIdAdapter;
    private final TypeAdapter<String> ownershipAdapter;
    private final TypeAdapter<String> primaryEmailAdapter;
    private final TypeAdapter<String> alternateEmail1Adapter;
    private final TypeAdapter<String> alternateEmail2Adapter;
    private final TypeAdapter<String> alternateEmail3Adapter;
    private final TypeAdapter<String> alternateEmail4Adapter;
    private final TypeAdapter<String> mapUrlAdapter;

    /**
     * Delegates are looked up once here rather than for each value. String properties get Gson's
     * String adapter and the two coordinates get its Double adapter, so any change to how the
     * given Gson handles those types carries over to these fields.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.addressLine1Adapter = gson.getAdapter(String.class);
      this.addressLine2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.postalCodeAdapter = gson.getAdapter(String.class);
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.accountIdAdapter = gson.getAdapter(String.class);
      this.ownershipAdapter = gson.getAdapter(String.class);
      this.primaryEmailAdapter = gson.getAdapter(String.class);
      this.alternateEmail1Adapter = gson.getAdapter(String.class);
      this.alternateEmail2Adapter = gson.getAdapter(String.class);
      this.alternateEmail3Adapter = gson.getAdapter(String.class);
      this.alternateEmail4Adapter = gson.getAdapter(String.class);
      this.mapUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, GeofenceJson object) throws IOException {
      // Starts the object before any getter runs, so a null object fails with NullPointerException
      // after "{" has already gone to the writer.
      writer.beginObject();
      // Optional properties are written only when non-null: a geofence without a name produces no
      // "name" key at all, rather than "name": null.
      if (object.getName() != null) {
        writer.name("name");
        nameAdapter.write(writer, object.getName());
      }
      // id, latitude, longitude and account_id are written unconditionally, so every output object
      // has those four keys. id and accountId cannot be null because of the constructor's checks.
      writer.name("id");
      idAdapter.write(writer, object.getId());
      if (object.getAddressLine1() != null) {
        writer.name("address_line_1");
        addressLine1Adapter.write(writer, object.getAddressLine1());
      }
      if (object.getAddressLine2() != null) {
        writer.name("address_line_2");
        addressLine2Adapter.write(writer, object.getAddressLine2());
      }
      if (object.getCity() != null) {
        writer.name("city");
        cityAdapter.write(writer, object.getCity());
      }
      if (object.getState() != null) {
        writer.name("state_or_province");
        stateAdapter.write(writer, object.getState());
      }
      if (object.getPostalCode() != null) {
        writer.name("postal_code");
        postalCodeAdapter.write(writer, object.getPostalCode());
      }
      // The primitive getters are boxed to Double for the delegate adapter.
      writer.name("latitude");
      latitudeAdapter.write(writer, object.getLatitude());
      writer.name("longitude");
      longitudeAdapter.write(writer, object.getLongitude());
      writer.name("account_id");
      accountIdAdapter.write(writer, object.getAccountId());
      if (object.getOwnership() != null) {
        writer.name("ownership");
        ownershipAdapter.write(writer, object.getOwnership());
      }
      if (object.getPrimaryEmail() != null) {
        writer.name("primary_email");
        primaryEmailAdapter.write(writer, object.getPrimaryEmail());
      }
      if (object.getAlternateEmail1() != null) {
        writer.name("location_alternate_email_1");
        alternateEmail1Adapter.write(writer, object.getAlternateEmail1());
      }
      if (object.getAlternateEmail2() != null) {
        writer.name("location_alternate_email_2");
        alternateEmail2Adapter.write(writer, object.getAlternateEmail2());
      }
      if (object.getAlternateEmail3() != null) {
        writer.name("location_alternate_email_3");
        alternateEmail3Adapter.write(writer, object.getAlternateEmail3());
      }
      if (object.getAlternateEmail4() != null) {
        writer.name("location_alternate_email_4");
        alternateEmail4Adapter.write(writer, object.getAlternateEmail4());
      }
      if (object.getMapUrl() != null) {
        writer.name("map_url");
        mapUrlAdapter.write(writer, object.getMapUrl());
      }
      writer.endObject();
    }

    @Override
    public GeofenceJson read(JsonReader reader) throws IOException {
      // Expects the reader to sit on a JSON object and consumes it through its closing brace. Each
      // local starts at null or 0.0 and is overwritten each time its key appears, so a repeated
      // key keeps its last value.
      reader.beginObject();
      String name = null;
      String id = null;
      String addressLine1 = null;
      String addressLine2 = null;
      String city = null;
      String state = null;
      String postalCode = null;
      // A missing or null coordinate stays 0.0, which cannot be told apart from a real zero
      // coordinate.
      double latitude = 0.0d;
      double longitude = 0.0d;
      String accountId = null;
      String ownership = null;
      String primaryEmail = null;
      String alternateEmail1 = null;
      String alternateEmail2 = null;
      String alternateEmail3 = null;
      String alternateEmail4 = null;
      String mapUrl = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // JSON null is skipped before dispatch, leaving the local at its default. For latitude and
        // longitude this also avoids unboxing a null Double, which would throw
        // NullPointerException.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // Keys match exactly and case-sensitively, so "Latitude" would fall to the default branch.
        switch (_name) {
          case "name": {
            name = nameAdapter.read(reader);
            break;
          }
          case "id": {
            id = idAdapter.read(reader);
            break;
          }
          case "address_line_1": {
            addressLine1 = addressLine1Adapter.read(reader);
            break;
          }
          case "address_line_2": {
            addressLine2 = addressLine2Adapter.read(reader);
            break;
          }
          case "city": {
            city = cityAdapter.read(reader);
            break;
          }
          case "state_or_province": {
            state = stateAdapter.read(reader);
            break;
          }
          case "postal_code": {
            postalCode = postalCodeAdapter.read(reader);
            break;
          }
          case "latitude": {
            latitude = latitudeAdapter.read(reader);
            break;
          }
          case "longitude": {
            longitude = longitudeAdapter.read(reader);
            break;
          }
          case "account_id": {
            accountId = accountIdAdapter.read(reader);
            break;
          }
          case "ownership": {
            ownership = ownershipAdapter.read(reader);
            break;
          }
          case "primary_email": {
            primaryEmail = primaryEmailAdapter.read(reader);
            break;
          }
          case "location_alternate_email_1": {
            alternateEmail1 = alternateEmail1Adapter.read(reader);
            break;
          }
          case "location_alternate_email_2": {
            alternateEmail2 = alternateEmail2Adapter.read(reader);
            break;
          }
          case "location_alternate_email_3": {
            alternateEmail3 = alternateEmail3Adapter.read(reader);
            break;
          }
          case "location_alternate_email_4": {
            alternateEmail4 = alternateEmail4Adapter.read(reader);
            break;
          }
          case "map_url": {
            mapUrl = mapUrlAdapter.read(reader);
            break;
          }
          // An unknown key has its whole value skipped, including nested objects or arrays, so
          // parsing resumes at the next key. For {"id":"g1","extra":{"x":1},"account_id":"a1"}
          // only id and account_id are kept.
          default: {
            reader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, so the reader is left positioned after this object
      // for the caller.
      reader.endObject();
      // Required keys are checked only here. Input {"id":"g1","latitude":1.5} reaches the
      // constructor with accountId null, and read throws NullPointerException("Null accountId")
      // instead of returning.
      return new AutoValue_GeofenceJson(
          name,
          id,
          addressLine1,
          addressLine2,
          city,
          state,
          postalCode,
          latitude,
          longitude,
          accountId,
          ownership,
          primaryEmail,
          alternateEmail1,
          alternateEmail2,
          alternateEmail3,
          alternateEmail4,
          mapUrl);
    }
  }
}
