package unnamed;

public class FloatTypeAdapter extends JsonTypeAdapter {

    @Override
    public final Object read(JsonInput reader) {
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        return (float) reader.nextDouble();
    }

    @Override
    public final void write(JsonOutput out, Object value) {
        Number val = (Number) value;
        if (val == null) {
            out.nullValue();
            return;
        }
        if (!(val instanceof Float)) {
            val = Float.valueOf(val.floatValue());
        }
        out.value(val);
    }
}
