/*
 * Holds a single lazily created instance carrying the ad counter that Gallery reads, increments
 * and resets.
 */
package com.braderio.unaspasoapaso;

public class Globals
{
   private static Globals instance;   
   private int adsTimes;
   private Globals()
   {
	
   }
   public void setAdsTimes(int adsTimes)
   {
	   this.adsTimes = adsTimes;
   }
   public int getAdsTimes()
   {
	   return this.adsTimes;
   }
   /**
    * Being synchronized keeps concurrent first calls from creating two instances.
    */
   public static synchronized Globals getInstance()
   {
       if (null == instance)
       {
    	   instance = new Globals();
       }
       return instance;
   }
}
