/*
 * Adds Gson JSON conversion to the geofence value type. The constructor only passes all fifteen
 * values up to the class that validates and stores them. The nested GsonTypeAdapter writes a
 * Geofence as one JSON object and reads one back, and Geofence.typeAdapter hands this adapter out.
 * Reading ends by calling the concrete AutoValue_Geofence constructor, so parsed data meets the
 * same null rules as objects built in code.
 */
package melvalin.android.model.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Geofence extends $$AutoValue_Geofence {

  /**
   * Passes every value unchanged to the superclass constructor, which does all the null checks.
   */
  $AutoValue_Geofence(
      final String name,
      final String id,
      final IGeopoint center,
      final GeofenceOwner ownership,
      final String primaryEmail,
      final String altEmail1,
      final String altEmail2,
      final String altEmail3,
      final String altEmail4,
      final String addressLine1,
      final String addressLine2,
      final String city,
      final String state,
      final String postalCode,
      final String mapUrl) {
    super(
        name,
        id,
        center,
        ownership,
        primaryEmail,
        altEmail1,
        altEmail2,
        altEmail3,
        altEmail4,
        addressLine1,
        addressLine2,
        city,
        state,
        postalCode,
        mapUrl);
  }

  /**
   * Holds one delegate adapter per field, fetched once from the supplied Gson instance. Any
   * adapters registered on that Gson for String, IGeopoint or GeofenceOwner are therefore the ones
   * used for the fields.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Geofence> {

    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<IGeopoint> centerAdapter;
    private final TypeAdapter<GeofenceOwner> ownershipAdapter;
    private final TypeAdapter<String> primaryEmailAdapter;
    private final TypeAdapter<String> altEmail1Adapter;
    private final TypeAdapter<String> altEmail2Adapter;
    private final TypeAdapter<String> altEmail3Adapter;
    private final TypeAdapter<String> altEmail4Adapter;
    private final TypeAdapter<String> addressLine1Adapter;
    private final TypeAdapter<String> addressLine2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<String> postalCodeAdapter;
    private final TypeAdapter<String> mapUrlAdapter;

    /**
     * Delegates are resolved once here and then reused by every write and read call on this
     * adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.centerAdapter = gson.getAdapter(IGeopoint.class);
      this.ownershipAdapter = gson.getAdapter(GeofenceOwner.class);
      this.primaryEmailAdapter = gson.getAdapter(String.class);
      this.altEmail1Adapter = gson.getAdapter(String.class);
      this.altEmail2Adapter = gson.getAdapter(String.class);
      this.altEmail3Adapter = gson.getAdapter(String.class);
      this.altEmail4Adapter = gson.getAdapter(String.class);
      this.addressLine1Adapter = gson.getAdapter(String.class);
      this.addressLine2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.postalCodeAdapter = gson.getAdapter(String.class);
      this.mapUrlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Writes the keys in a fixed order, each followed by its delegate's output. mapUrl is the only
     * key that can be left out, and only when it is null.
     */
    @Override
    public void write(JsonWriter jsonWriter, Geofence object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("center");
      centerAdapter.write(jsonWriter, object.getCenter());
      jsonWriter.name("ownership");
      ownershipAdapter.write(jsonWriter, object.getOwnership());
      jsonWriter.name("primaryEmail");
      primaryEmailAdapter.write(jsonWriter, object.getPrimaryEmail());
      jsonWriter.name("altEmail1");
      altEmail1Adapter.write(jsonWriter, object.getAltEmail1());
      jsonWriter.name("altEmail2");
      altEmail2Adapter.write(jsonWriter, object.getAltEmail2());
      jsonWriter.name("altEmail3");
      altEmail3Adapter.write(jsonWriter, object.getAltEmail3());
      jsonWriter.name("altEmail4");
      altEmail4Adapter.write(jsonWriter, object.getAltEmail4());
      jsonWriter.name("addressLine1");
      addressLine1Adapter.write(jsonWriter, object.getAddressLine1());
      jsonWriter.name("addressLine2");
      addressLine2Adapter.write(jsonWriter, object.getAddressLine2());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.getCity());
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.getState());
      jsonWriter.name("postalCode");
      postalCodeAdapter.write(jsonWriter, object.getPostalCode());
      // Leaving the key out instead of writing null keeps mapUrl:null out of the output; read
      // treats an absent key and a null value the same way.
      if (object.getMapUrl() != null) {
        jsonWriter.name("mapUrl");
        mapUrlAdapter.write(jsonWriter, object.getMapUrl());
      }
      jsonWriter.endObject();
    }

    /**
     * Accepts keys in any order and stores each recognized key's value in its local variable. JSON
     * null values are skipped, so the variable stays null, and unrecognized keys are skipped along
     * with their whole value. If a key repeats, its last value wins.
     */
    @Override
    public Geofence read(JsonReader jsonReader) throws IOException {
      // beginObject requires the next token to open an object, so a JSON array or bare value fails
      // here with an exception.
      jsonReader.beginObject();
      String name = null;
      String id = null;
      IGeopoint center = null;
      GeofenceOwner ownership = null;
      String primaryEmail = null;
      String altEmail1 = null;
      String altEmail2 = null;
      String altEmail3 = null;
      String altEmail4 = null;
      String addressLine1 = null;
      String addressLine2 = null;
      String city = null;
      String state = null;
      String postalCode = null;
      String mapUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Checked before the switch so no delegate is asked to read a null; this applies to every
        // key, known or not.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "center": {
            center = centerAdapter.read(jsonReader);
            break;
          }
          case "ownership": {
            ownership = ownershipAdapter.read(jsonReader);
            break;
          }
          case "primaryEmail": {
            primaryEmail = primaryEmailAdapter.read(jsonReader);
            break;
          }
          case "altEmail1": {
            altEmail1 = altEmail1Adapter.read(jsonReader);
            break;
          }
          case "altEmail2": {
            altEmail2 = altEmail2Adapter.read(jsonReader);
            break;
          }
          case "altEmail3": {
            altEmail3 = altEmail3Adapter.read(jsonReader);
            break;
          }
          case "altEmail4": {
            altEmail4 = altEmail4Adapter.read(jsonReader);
            break;
          }
          case "addressLine1": {
            addressLine1 = addressLine1Adapter.read(jsonReader);
            break;
          }
          case "addressLine2": {
            addressLine2 = addressLine2Adapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          case "state": {
            state = stateAdapter.read(jsonReader);
            break;
          }
          case "postalCode": {
            postalCode = postalCodeAdapter.read(jsonReader);
            break;
          }
          case "mapUrl": {
            mapUrl = mapUrlAdapter.read(jsonReader);
            break;
          }
          // Skipping the whole value, nested objects and arrays included, leaves the reader
          // positioned at the next key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so the caller's reader ends up just after this object.
      jsonReader.endObject();
      // A required key that was missing or null reaches the constructor as null and makes it throw
      // NullPointerException naming the first such field. For example, an object without "city"
      // fails with "Null city"; only mapUrl may be absent.
      return new AutoValue_Geofence(
          name,
          id,
          center,
          ownership,
          primaryEmail,
          altEmail1,
          altEmail2,
          altEmail3,
          altEmail4,
          addressLine1,
          addressLine2,
          city,
          state,
          postalCode,
          mapUrl
      );
    }

  }

}
