package rm.mx.coahuila;

import org.androidannotations.annotations.EActivity;

import rm.mx.coahuila.common.AbstractBaseActivity;

/**
 * The paper's contact details (layout activity_contact).
 */
@EActivity(R.layout.activity_contact)
public class ContactActivity extends AbstractBaseActivity {
}
