/*
 * Holds a MessageDao in a public final field that is set once at construction.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.dao.MessageDao;

public final class MessageDaoWrapper {
    public final MessageDao dao;

    public MessageDaoWrapper(MessageDao dao) {
        this.dao = dao;
    }
}
