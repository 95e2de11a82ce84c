package com.fensabex.justin.utilities;

import com.fensabex.justin.VideoInputChannel;

/**
 * Is an extension to the VideoInputChannel, that is able
 * to be used in a map or (nav) set. Has also a String Key,
 * consisting of serial number and input channel iterator
 *
 */
public class JustInVideoInputChannel
  extends VideoInputChannel
  implements Comparable<JustInVideoInputChannel>
{
  private String key;
  
  //----------------------------------------------------------------------------
  /**
   * constructs instance and initializes with given parameters
   * @param name device(card)-ID
   * @param iterator local channel-index
   * @param type channel type
   * @param boardIterator channel index
   * @param serialNumber device's serial number
   * @throws IllegalArgumentException  name is empty
   * @throws IllegalArgumentException  serialNumber is empty
   */
  public JustInVideoInputChannel(String name, int iterator,
      int type, int boardIterator, String serialNumber)
      throws IllegalArgumentException {
      this.name = name;
      if(this.name.length() == 0)
      { throw new IllegalArgumentException("Device name is invalid!"); }

      this.iterator = iterator;
      this.type = type;
      this.boardIterator = boardIterator;
      this.serialNumber = serialNumber;
      if(this.serialNumber.length() == 0)
      { throw new IllegalArgumentException("Serial number is invalid!"); }
      this.key = this.serialNumber + ":" + this.iterator;
  }
  
  //-------------------------------------------------------------------
  /**
   * implement compareTo required by Comparable() interface
   * @param otherChannel channel to be compared to
   * @return compareResult
   */
  @Override
  public int compareTo(JustInVideoInputChannel otherChannel)
  {
    return this.key.compareTo(otherChannel.key);
  }
  
  //-------------------------------------------------------------------
  /**
   * implement hashCode consistent with equals()
   * @return hashCode
   */
  @Override
  public int hashCode()
  {
    return this.key.hashCode();       
  }
  
  //-------------------------------------------------------------------
  /**
  * implement equals, comparing the keys
  * @param otherObject object to be compared to
  * @return true, if this equals otherObject
  */
  @Override
  public boolean equals(Object otherObject)
  {
    if(this==otherObject) { return true; }
    if(!(otherObject instanceof JustInVideoInputChannel)) { return false; }

    JustInVideoInputChannel that = (JustInVideoInputChannel) otherObject;

    return(this.key.equals(that.key));
  }
    
}
