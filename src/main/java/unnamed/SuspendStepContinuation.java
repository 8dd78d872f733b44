/*
 * Coroutine continuation for TemplateRepository.saveTemplate. Its fields keep the method's local
 * values across suspension points. On resume, it stores the result and calls saveTemplate again
 * with itself as the continuation.
 */
package unnamed;

import java.util.List;

public final class SuspendStepContinuation extends SuspendContinuation5 {
    public boolean savedFlag;
    public Object result;
    public int resumeLabel;
    public Object savedFirst;
    public List savedItems;
    public List savedMappings;
    public Object savedSecond;
    public final TemplateRepository repository;

    public SuspendStepContinuation(TemplateRepository templateRepository, SuspendContinuation5 suspendContinuation5) {
        super(suspendContinuation5);
        this.repository = templateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of resumeLabel marks the call as a resumption, so saveTemplate
        // reuses this continuation instead of creating a new one.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.repository.saveTemplate(null, null, false, null, this);
    }
}
