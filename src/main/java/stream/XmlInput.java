package stream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * 清单数据的输入流
 */
public class XmlInput extends FilterInputStream {
    public XmlInput(InputStream in) {
        super(in);
    }
}
