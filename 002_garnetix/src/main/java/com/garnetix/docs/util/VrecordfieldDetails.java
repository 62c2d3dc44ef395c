/*
 * Declares the getter and setter pairs a record field object exposes: a composite VrecordfieldId
 * key plus string properties for owner ids, type, description, field id, name, value, creation and
 * update stamps and four user-defined slots. It carries no persistence annotations and no
 * behaviour, so each implementer decides how every property is stored and checked.
 */
package com.garnetix.docs.util;

import com.garnetix.jpa.VrecordfieldId;

/**
 * Every property except the key is a String, so callers parse any typed value, such as a number or
 * a date, themselves.
 */
public interface VrecordfieldDetails  {

     public VrecordfieldId getId() ;
     public void setId(VrecordfieldId id) ;

     public String getVrecordfieldCustomerId() ;
     public void setVrecordfieldCustomerId(String vrecordfieldCustomerId) ;
 
     public String getVrecordfieldProjectId() ;
     public void setVrecordfieldProjectId(String vrecordfieldProjectId) ;
  
     public String getVrecordfieldType() ;
     public void setVrecordfieldType(String vrecordfieldType) ;
  
     public String getVrecordfieldDesc() ;
     public void setVrecordfieldDesc(String vrecordfieldDesc) ;
  
     public String getVrecordfieldId() ;
     public void setVrecordfieldId(String vrecordfieldId) ;
  
     public String getVrecordfieldName() ;
     public void setVrecordfieldName(String vrecordfieldName) ;
  
     public String getVrecordfieldValue() ;
     public void setVrecordfieldValue(String vrecordfieldValue) ;
  
     /**
      * Creation and update stamps are plain Strings paired with a user id; nothing here enforces
      * their format or checks that the update comes after the creation.
      */
     public String getVrecordfieldCreateYyyymmddhhmmss() ;
     public void setVrecordfieldCreateYyyymmddhhmmss(String vrecordfieldCreateYyyymmddhhmmss) ;
  
     public String getVrecordfieldCreateUserId() ;
     public void setVrecordfieldCreateUserId(String vrecordfieldCreateUserId) ;
   
     public String getVrecordfieldUpdateYyyymmddhhmmss() ;
     public void setVrecordfieldUpdateYyyymmddhhmmss(String vrecordfieldUpdateYyyymmddhhmmss) ;
 
     public String getVrecordfieldUpdateUserId() ;
     public void setVrecordfieldUpdateUserId(String vrecordfieldUpdateUserId) ;
   
     /**
      * Four numbered user-defined slots, all String; this interface gives them no further meaning.
      */
     public String getVrecordfieldUserDefField1() ;
     public void setVrecordfieldUserDefField1(String vrecordfieldUserDefField1) ;
   
     
     public String getVrecordfieldUserDefField2() ;
     public void setVrecordfieldUserDefField2(String vrecordfieldUserDefField2) ;
   
     
     public String getVrecordfieldUserDefField3() ;
     public void setVrecordfieldUserDefField3(String vrecordfieldUserDefField3) ;
 
     public String getVrecordfieldUserDefField4() ;
     public void setVrecordfieldUserDefField4(String vrecordfieldUserDefField4) ;

}
