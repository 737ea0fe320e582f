/*
 * Pairs an integer value with a display name; toString returns just the name, and the String
 * constructor parses the value with Integer.parseInt.
 */
package app.ptp.model;

public class NamedValue
{
	public String name;
	public int    value;

	// @Constructor
	public NamedValue(String value, String name)
	{
		this.name = name;
		this.value = Integer.parseInt(value);
	}
	
	// @Constructor
	public NamedValue(int value, String name)
	{
		this.name = name;
		this.value = value;
	}
	
	@Override
	public String toString()
	{
		return this.name;
	}
}
