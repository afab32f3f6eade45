package com.fendebex.chemapp;

/**
 * Plain holder for one element row. There is no validation; unset numbers stay 0 and unset strings
 * stay null.
 */
public class Element {

  /**
   * The id is shown on the key and parsed back from the key text to look up details. Keys with an
   * id below 1 get no text.
   */
  private long id;
  private String elementSymbol;
  private String elementName;
  private String elementNature;
  /**
   * The weight is kept as text, so the displayed value is not reformatted.
   */
  private String elementWeight;
  private long   elementMassNumber;
  private long   elementAtomicNumber;
  private long   elementAtomicProtons;
  private long   elementAtomicNeutrons;
  private long   elementAtomicElectrons;
  private String elementAtomicValency;
  /**
   * This holds a drawable resource name, not a colour value.
   */
  private String elementAtomicCateogryColor;
  private String elementAtomicElementState;
  /**
   * This holds a string for Color.parseColor, e.g. "#RRGGBB", and is used as the key's text
   * colour.
   */
  private String elementAtomicStateColor;
  private String elementAtomicNaturalOccurance;
  
  public long getId() 
  {
    return id;
  }

  public void setId(long id) 
  {
    this.id = id;
  }

  public String getElementWeight() 
  {
    return elementWeight;
  }

  public void setElementWeight(String elementWeight) 
  {
    this.  elementWeight =  elementWeight;
  }
  
  public long getElementMassNumber() 
  {
    return elementMassNumber;
  }

  public void setElementMassNumber(long elementMassNumber) 
  {
    this.  elementMassNumber =  elementMassNumber;
  }
  
  public String getElementSymbol() 
  {
    return elementSymbol;
  }

  public void setElementSymbol(String elementSymbol) 
  {
    this.elementSymbol = elementSymbol;
  }
  
  public String getElementName() 
  {
    return elementName;
  }

  public void setElementName(String elementName) 
  {
    this.elementName = elementName;
  }
  
  public String getElementNature() 
  {
    return elementNature;
  }

  public void setElementNature(String elementNature) 
  {
    this.elementNature = elementNature;
  }
     
  public long  getAtomicNumber() 
  {
    return elementAtomicNumber;
   
  }

  public void setAtomicNumber(long elementAtomicNo) 
  {
    this.elementAtomicNumber = elementAtomicNo;
    
  }
  
  public long  getAtomicProtons() 
  {
    return elementAtomicProtons;    
  }

  public void setAtomicProtons(long elementAtomicProtons) 
  {
	    this.elementAtomicProtons = elementAtomicProtons;
  }
  
  public long getAtomicNeutrons() 
  {
	    return elementAtomicNeutrons;	    
  }

  public void setAtomicNeutrons(long elementAtomicNeutrons) 
  {
	    this.elementAtomicNeutrons = elementAtomicNeutrons;
	   
  }
  
  public long getAtomicElectrons() 
  {
	    return elementAtomicElectrons;	    
  }

  public void setAtomicElectrons(long elementAtomicElectrons) 
  {
	    this.elementAtomicElectrons = elementAtomicElectrons;
	   
  }
  
  public String getAtomicValency() 
  {
	    return elementAtomicValency;	    
  }

  public void setAtomicValency(String elementAtomicValency) 
  {
	    this.elementAtomicValency = elementAtomicValency;
	   
  }
  
  public String getAtomicElementCateogryColor() 
  {
	    return elementAtomicCateogryColor;	    
  }

  public void setAtomicElementCateogryColor(String  elementAtomicCateogryColor) 
  {
	    this.elementAtomicCateogryColor = elementAtomicCateogryColor;
	   
  }
  
  public String getAtomicElementState() 
  {
	    return elementAtomicElementState;	    
  }

  /**
   * Named differently from its getter; it pairs with getAtomicElementState.
   */
  public void setAtomicState(String  elementAtomicElementState) 
  {
	    this.elementAtomicElementState = elementAtomicElementState;
	   
  }
  public String getAtomicStateColor() 
  {
	    return elementAtomicStateColor;	    
  }

  /**
   * Pairs with getAtomicStateColor.
   */
  public void setAtomicElementStateColor(String  ElementStateColor) 
  {
	    this.elementAtomicStateColor = ElementStateColor;
	   
  }
  
  public String getAtomicNaturalOccurance() 
  {
	    return elementAtomicNaturalOccurance;	    
  }

  /**
   * Pairs with getAtomicNaturalOccurance.
   */
  public void setAtomicElementNaturalOccurance(String  ElementNaturalOccurance) 
  {
	    this.elementAtomicNaturalOccurance = ElementNaturalOccurance;
	   
  }
    
  // Elements text will be displayed as element short name i.e;symbol
   @Override
  public String  toString()
  {
    // Printing an Element shows its symbol, which may be null if never set.
    return elementSymbol;
  }
    
  // Elements text will be displayed as element name for  Voice Over Operation
  public String  toStringVoice()
  {
    // Returns the same field as getElementName.
    return elementName;
  }
  
  // Elements text will be displayed as element nature
  public String  toStringNature()
  {
    return elementNature;
  }  
  
  // returning atomic weight of the selected element
  public String  toStringWeight()
  {
    return elementWeight;
  }
  
  // returning mass number of the selected element
  public long  tointMassNo()
  {
    // The toint* methods return the same long fields as the matching getters.
    return elementMassNumber;
  }
  
  // returning atomic number of the selected element
  public long  tointAtomicNo()
  {
    return elementAtomicNumber;
  }
  
  // returning protons of the selected element
  public long  tointAtomicProtons()
  {
    return elementAtomicProtons;
  }
  
  // returning neutrons of the selected element
  public long  tointAtomicNeutrons()
  {
    return elementAtomicNeutrons;
  }
  
  // returning atomic eletrons of the selected element
  public long  tointAtomicElectrons()
  {
    return elementAtomicElectrons;
  }
  
  // returning atomic valency of the selected element
  public String  toStringAtomicValency()
  {
    return elementAtomicValency;
  }
  
// returning state of the selected element
  public String  toStringAtomicElementState()
  {
    return elementAtomicElementState;
  }
  
  // returning category color of the selected element
    public String  toStringAtomicElementCategoryColor()
    {
      return elementAtomicCateogryColor;
    }

   // returning state color of the selected element for text color
    public String  toStringAtomicElementStateColor()
    {
        return elementAtomicStateColor;
    }
    
 // returning Occurance of the selected element
    public String  toStringAtomicElementNaturalOccurance()
    {
        return elementAtomicNaturalOccurance;
    }
}
