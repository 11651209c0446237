package app.json;

import androidx.annotation.NonNull;

/**
 * Properties used in our Json data object
 */
public class Property<T>
{
    /**
     * stored value in a property
     */
    public T value;

    /**
     * Constructor method for property class
     *
     * @param value value to create
     */
    public Property( @NonNull T value)
    {
        this.value = value;
    }

    /**
     * To set the value to current object
     *
     * @param value Value to set to current object
     */
    public void setValue( @NonNull T value)
    {
        if(value == null) return;

        Object object = value;
        if(value instanceof Property)
            object = ((Property) value).getValue();


        // Handling String type with Non String objects
        if(this.value instanceof String) {
            if(object!=null){
                this.value = (T)(""+object);
            }else{
                this.value =(T)"";
            }

            return;
        }

        if(object == null || object.getClass() != this.value.getClass()) {


            String valueStr = "" + object;

            if(this.value.getClass() == Long.class) {
                this.value = (T) new Long(valueStr);
            }
            else if(this.value.getClass() == Integer.class) {
                this.value = (T) new Integer(valueStr);
            }
            else if(this.value.getClass() == Float.class) {
                this.value = (T) new Float(valueStr);
            }
            else if(this.value.getClass() == Double.class) {
                this.value = (T) new Double(valueStr);
            }
            else if(this.value.getClass() == Boolean.class) {
                this.value = (T) new Boolean(valueStr);
            }
        } else  this.value = (T) object;
    }

    /**
     * To get the value stored in the current object
     *
     * @return Value stored in the current object
     */
    public T getValue()
    {
        return value;
    }
}
