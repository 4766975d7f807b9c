package unnamed;

public interface CallFactory {

   /**
    * Builds the adapter for the given type from the supplied mapper.
    */
   JsonTypeAdapter create(JsonMapper mapper, TypeInfo type);
}
