package app.json;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import app.crypto.AppUtils;

import app.log.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json Data model class
 */
public abstract class JsonModel extends Property
{
    /**
     * To initialize the fields
     */
    public abstract void initFields();

    /**
     * To maintain a map of key and values in json
     */
    public HashMap<String, Object> children = new HashMap<>();

    public JsonModel()
    {
        super( "" );
        initFields();
    }


    @Override
    public final void setValue( Object value )
    {
        if( value instanceof JSONObject )
            readJson( ( JSONObject ) value );
    }


    /**
     * Create Json from given Json string
     *
     * @param jsonString to set fields of JSON data
     */
    public final void fromJsonString( String jsonString )
    {
        if( jsonString != null && !jsonString.isEmpty() )
        {
            try
            {
                readJson( new JSONObject( jsonString ) );

            } catch( JSONException e )
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * Method to read from JSON data object
     *
     * @param json JSON data object
     */
    public final void readJson( JSONObject json )
    {
        if( json == null )
            return;

        Iterator<String> iterator = json.keys();
        while( iterator.hasNext() )
        {
            String key = iterator.next();
            Object value = json.opt( key );

            if( value == null ) continue;

            Object obj = children.get( key );

            if( obj instanceof JsonModel && value instanceof JSONObject )
            {
                ( ( JsonModel ) obj ).readJson( ( JSONObject ) value );
            } else if( obj instanceof Collection && value instanceof JSONArray )
            {
                Collection<Object> arr = ( Collection<Object> ) obj;
                JSONArray array = ( JSONArray ) value;
                for( int i = 0; i < array.length(); i++ )
                {
                    Object arrValue = array.opt( i );
                    Property child = createChild( obj );
                    if( arrValue != null && child != null )
                    {
                        child.setValue( arrValue );
                        arr.add( child );
                    }
                }


            } else if( obj instanceof Property )
            {
                Property p = ( ( Property ) obj );
                if( p.getValue() == null )
                    p.setValue( value );
                else
                {
                    try
                    {
                        ( ( Property ) obj ).setValue( value );

                    } catch( Exception e )
                    {
                        AppLogger.debug( AppUtils.xorDecrypt( new byte[]{}, new byte[]{} ) + this.getClass().getSimpleName() + AppUtils.xorDecrypt( new byte[]{}, new byte[]{} ) + key + AppUtils.xorDecrypt( new byte[]{}, new byte[]{} ) + e.getMessage(), false );
                    }
                }
            }
        }
    }

    /**
     * Creates an element for the given collection child, none by default
     */
    public Property createChild( Object obj )
    {
        return null;
    }

    /**
     * To Obtain JSON object from stored values
     *
     * @return JSON Object
     */
    public final JSONObject toJson()
    {
        JSONObject json = new JSONObject();
        try
        {
            for( String key : children.keySet() )
            {
                Object value = children.get( key );
                if( value != null )
                {
                    if( value instanceof JsonModel )
                    {
                        json.put( key, ( ( JsonModel ) value ).toJson() );
                    } else if( value instanceof Collection )
                    {
                        Collection coll = ( Collection ) value;
                        JSONArray jsonArray = new JSONArray();
                        for( Object element : coll )
                        {
                            if( element instanceof JsonModel )
                            {
                                jsonArray.put( ( ( JsonModel ) element ).toJson() );

                            } else if( element instanceof Property )
                            {
                                jsonArray.put( ( ( Property ) element ).getValue() );
                            }
                        }
                        json.put( key, jsonArray );

                    } else if( value instanceof Property )
                    {
                        Property property = ( Property ) value;

                        Object propertyValue = property.getValue();
                        if( propertyValue != null )
                            json.put( key, propertyValue );
                    }
                }
            }

        } catch( JSONException e )
        {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * To obtain the value stored in the current object
     *
     * @return stored value
     */
    @Override
    public final Object getValue()
    {
        return value;
    }

    /**
     * To obtain Json object strings from stored fields
     *
     * @return JSON Object String
     */
    public final String toJsonString()
    {
        return toJson().toString();
    }


    /**
     * To put the value with respect to key in Json Hashmap
     *
     * @param obj JSON Object to be inserted in map
     * @param key JSON key for that JSON object
     */
    public final void putChild( Object obj, String key )
    {
        children.put( key, obj );
    }


}
