package com.bokecc.sskt.base.drm;

public class ByteUtils {

    /**
     * Checksum: sum of all bytes taken as unsigned values
     * @param bytes
     * @return
     */
    public static int checksum(byte[] bytes) {
        
        int sum = 0;

        // & 0xff reads each byte as 0..255, so byte -1 adds 255. An empty array gives 0.
        for (int i=0; i<bytes.length; i++) sum += bytes[i] & 0xff;
        
        return sum;
    }
    
    /**
     * 将8字节的数组按高位在前转换为long.
     * 因为long类型占用8个字节,所以长度不为8时返回0
     * 
     * @param bytes
     * @return
     */
    public static long bytesToLong(byte[] bytes) {
        long output = 0;

        if(bytes.length!=8) return output;    //数据长度

        // High byte first: {0,0,0,0,0,0,1,0} gives 256.
        for (int i = 0; i < bytes.length; ++i) {
            output <<= 8;
            output |= (bytes[i] & 0xff);
        }

        return output;
    }

    /**
     * 将byte数组转换为字符串返回
     *
     * @param array
     * @return
     */
    public static String toString(byte[] array){

        StringBuffer sb = new StringBuffer(2048);

        for(int i=0; i<array.length; i++){

            sb.append( (char)array[i] );
        }

        return sb.toString();
    }
}
