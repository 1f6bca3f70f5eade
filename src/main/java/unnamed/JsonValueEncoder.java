/*
 * Firebase ValueEncoder whose kind picks the value type. Kind 0 casts the value to String and
 * passes it with the context to JsonDataEncoderBuilder.b. Any other kind casts the value to
 * Boolean and uses c. The two shared instances cover both kinds, and a value of the wrong type
 * throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {

    public final int kind;
    public static final JsonValueEncoder STRING_ENCODER = new JsonValueEncoder(0);
    public static final JsonValueEncoder BOOLEAN_ENCODER = new JsonValueEncoder(1);

    public JsonValueEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.b((String) obj, (ValueEncoderContext) obj2);
                return;
            default:
                JsonDataEncoderBuilder.c((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}
