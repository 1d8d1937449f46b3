/**
 * Base for functions that map an argument array to a double through apply, each carrying a public
 * name and count. Every new instance's name starts as defaultName, which the static block builds
 * by XORing each character of a literal with a key chosen by its position modulo five.
 */
public abstract class Function
{
    public String name = defaultName;
    public int count = 0;
    private static final String defaultName;

    // The default name is stored XOR-encoded and decoded when the class loads
    static
    {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 115;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        defaultName = new String(chars).intern();
    }

    public abstract double apply(double[] args);
}
