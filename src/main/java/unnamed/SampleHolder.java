/*
 * Sample container that passes 7 and its SampleSink to AppConfig; data starts over an empty byte
 * array, and supplementalData is built with 4.
 */
package unnamed;

public final class SampleHolder  extends AppConfig {
  public boolean endOfStream;
  public boolean keyFrame;
  public int bufferSize;
  public final ParsableBuffer data;
  
  public final ParsableBuffer supplementalData;

 

  public int flags;

  

  

  public SampleHolder(SampleSink trackOutput) {
    super(7, trackOutput);
    data = new ParsableBuffer(
        new byte[0]);
    supplementalData = new ParsableBuffer(4);
  }
}
